package com.elvetec.wardrobeassistant.ui.season;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.SeasonBean;

/**
 * Description 季节列表适配器
 **/
public class SeasonAdapter extends RecyclerArrayAdapter<SeasonBean> {

    public SeasonAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row shows the season name and a tick mark visible only when the item is selected.
        return new BaseViewHolder<SeasonBean>(parent,R.layout.item_season) {

            @Override
            public void setData(SeasonBean item) {
                super.setData(item);
                // Only the winter row shows the extra spacer, putting a gap before the "all year"
                // row; every other row hides it, so a reused holder does not keep it.
                if ("冬季".equals(item.season)){
                    holder.setVisible(R.id.space_view,true);
                }else {
                    holder.getView(R.id.space_view).setVisibility(View.GONE);
                }
                holder.setVisible(R.id.is_selected,item.isSelected).setText(R.id.season,item.season);
            }
        };
    }
}
