/*
 * Binds each color entry to a swatch whose background is the entry's color string and whose label
 * is its clothes total.
 */
package com.elvetec.wardrobeassistant.ui.check.color;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ColorData;
import com.orhanobut.logger.Logger;

/**
 * 列表adapter
 */

public class CheckColorAdapter extends RecyclerArrayAdapter<ColorData.DataBean> {
    public CheckColorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ColorData.DataBean>(parent, R.layout.item_check_color) {
            @Override
            public void setData(ColorData.DataBean item) {
                super.setData(item);
                Logger.d(item.getColor());
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on anything else, so each color from the server must be
                // in such a form or binding the row fails.
                holder.setBackgroundColor(R.id.color_item, Color.parseColor(item.getColor()))
                        .setText(R.id.count, item.getTotal() + "");
            }
        };
    }

}
