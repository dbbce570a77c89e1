/*
 * Binds each subcategory to an item_select row that shows its name and count, with the icon view
 * hidden.
 */
package com.elvetec.wardrobeassistant.ui.check.category;

import android.content.Context;
import android.view.ViewGroup;

import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;

/**
 * 分类子属性adapter
 */

public class CategoryChildrenAdapter extends RecyclerArrayAdapter<ClothesClassification.ClassificationBean.BelongBean> {
    public CategoryChildrenAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_select layout as CheckCategoryAdapter, but image_res is hidden here
        // instead of being given a resource.
        return new BaseViewHolder<ClothesClassification.ClassificationBean.BelongBean>(parent, R.layout.item_select) {
            @Override
            public void setData(ClothesClassification.ClassificationBean.BelongBean item) {
                super.setData(item);
                holder.setText(R.id.name, item.getName())
                        .setVisible(R.id.image_res, false)
                        .setText(R.id.count, item.getCount() + "");
            }
        };
    }

}
