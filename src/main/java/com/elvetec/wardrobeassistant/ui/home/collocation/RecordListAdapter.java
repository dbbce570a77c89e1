/*
 * Shows each planned outfit record as a row whose date badge and title come from the record's
 * plannedDate and remark, with a horizontal strip of its images. OnCreateViewHolder builds a
 * holder whose setData fills the texts and then feeds the merged image list from getList into a
 * nested ImgAdapter. A tap on any image in the strip is forwarded to this adapter's item click
 * listener with the row's own position.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.QueryCollocationResponse;
import com.elvetec.wardrobeassistant.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordListAdapter extends RecyclerArrayAdapter<QueryCollocationResponse> {

    public RecordListAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new BaseViewHolder<QueryCollocationResponse>(parent, R.layout.adapter_record_list) {
            @Override
            public void setData(final QueryCollocationResponse item) {
                super.setData(item);
                // plannedDate is read by fixed offsets, characters 5–6 as the month and 8–9 as the
                // day, so it must start with a yyyy-MM-dd shaped prefix; a string shorter than 10
                // characters throws here.
                String month = item.getPlannedDate().substring(5, 7);
                String day = item.getPlannedDate().substring(8, 10);
                String newMonth = DateUtils.getChineseMonthForNumberMonth(month);
                holder.setText(R.id.record_date_tv, "  " + day + "\n" + newMonth);
                holder.setText(R.id.record_confirm_date, item.getCreateTime());
                if (TextUtils.isEmpty(item.getRemark())) {
                    // Without a remark, the title falls back to the converted month, a middle dot,
                    // the day and a fixed suffix.
                    holder.setText(R.id.record_title, newMonth + "·" + day + " 搭配");
                } else {
                    holder.setText(R.id.record_title, item.getRemark());
                }
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.record_imgs_recycler);
                recyclerView.setNestedScrollingEnabled(false);
                // A new horizontal layout manager and a new adapter are set on every bind, so a
                // recycled row never keeps the previous record's images.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                        LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                List<Object> lists = RecordListAdapter.this.getList(item);
                ImgAdapter mAdapter = new ImgAdapter(lists);
                recyclerView.setAdapter(mAdapter);
                // The inner image position is ignored and the outer row's adapter position is
                // reported instead, so a tap on any thumbnail acts like a tap on the record.
                mAdapter.setOnItemClickListener((adapter, view, position) -> RecordListAdapter.this.mItemClickListener.onItemClick(getAdapterPosition()));
            }
        };
    }

    /**
     * Joins the comma-separated imgs values and then the singleImgs values, in that order: imgs
     * "a,b" with singleImgs "c" gives [a, b, c], and a null or empty field adds nothing, so both
     * empty gives an empty list.
     */
    private List<Object> getList(QueryCollocationResponse item) {
        List<Object> list = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImgs())) {
            String[] imgs = item.getImgs().split(",");
            Collections.addAll(list, imgs);
        }
        if (!TextUtils.isEmpty(item.getSingleImgs())) {
            String[] imgs = item.getSingleImgs().split(",");
            Collections.addAll(list, imgs);
        }
        return list;
    }
}
