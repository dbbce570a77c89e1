/*
 * Adapter for the horizontal strip of chosen colors, used by both ColorsSelectActivity and
 * FilterActivity. Each item inflates item_color_selected, and only its background is set, from the
 * bean's color int; colorStr and isSelected are not read.
 */
package com.elvetec.wardrobeassistant.ui.color;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ColorsBean;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<ColorsBean, BaseViewHolder> {

    public SelectAdapter(@Nullable List<ColorsBean> data) {
        super(R.layout.item_color_selected, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorsBean item) {
        helper.setBackgroundColor(R.id.color_item, item.resId);
    }
}
