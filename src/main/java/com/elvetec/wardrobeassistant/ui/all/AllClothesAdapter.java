/*
 * Shows clothing rows in a RecyclerView. Each holder displays the row's name and a Glide-loaded
 * thumbnail. A long press hands the row's adapter position to one optional listener set from
 * outside. The listener is read at press time, so it can be set or replaced after holders already
 * exist.
 */
package com.elvetec.wardrobeassistant.ui.all;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.Constant;
import com.elvetec.wardrobeassistant.bean.ClothesListData;

/**
 * Description 衣服列表适配器：缩略图和名称，长按报告位置
 **/
public class AllClothesAdapter extends RecyclerArrayAdapter<ClothesListData.DataBean.RowsBean> {

    /**
     * Null until setOnItemLongClickListener is called. Presses before then are still consumed but
     * reach no one.
     */
    private OnItemClickListener mLongClickListener;

    public AllClothesAdapter(Context context) {
        super(context);
    }

    public void setOnItemLongClickListener(OnItemClickListener listener) {
        mLongClickListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ClothesListData.DataBean.RowsBean>(parent, R.layout.item_all_clothes) {

            {
                // Attached once per holder in its initializer rather than in setData, so rebinding
                // a recycled holder never adds a second listener. getAdapterPosition is read at
                // press time, so it reports the row currently shown.
                itemView.setOnLongClickListener(v -> {
                    if (mLongClickListener != null) {
                        mLongClickListener.onItemClick(getAdapterPosition());
                    }
                    // Returning true consumes the long press even with no listener set.
                    return true;
                });
            }

            @Override
            public void setData(ClothesListData.DataBean.RowsBean item) {
                super.setData(item);
                holder.setText(R.id.name, item.getName());
                // The list shows the server's small thumbnail, not the full picture.
                Glide.with(mContext).load(item.getImgs() + Constant.thumbnail_url)
                        .into((ImageView) holder.getView(R.id.clothes_img));
            }
        };
    }
}
