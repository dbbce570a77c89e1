/*
 * Grid adapter for the palette. Each cell inflates item_color and paints its color view with the
 * bean's color int. It shows the is_selected mark only while isSelected is true, so calling
 * notifyItemChanged after flipping the flag redraws the mark.
 */
package com.elvetec.wardrobeassistant.ui.color;

import android.content.Context;
import android.view.ViewGroup;

import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ColorsBean;

public class ColorsSelectAdapter extends RecyclerArrayAdapter<ColorsBean> {

    public ColorsSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ColorsBean>(parent, R.layout.item_color) {

            @Override
            public void setData(ColorsBean item) {
                super.setData(item);
                holder.setBackgroundColor(R.id.color_item, item.resId)
                        .setVisible(R.id.is_selected, item.isSelected);
            }
        };
    }
}
