/*
 * Binds each top-level category to an item_select row with its icon, its name and its summed
 * clothes count.
 */
package com.elvetec.wardrobeassistant.ui.check.category;

import android.content.Context;
import android.view.ViewGroup;

import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;

/**
 * 列表adapter
 */

public class CheckCategoryAdapter extends RecyclerArrayAdapter<ClothesClassification.ClassificationBean> {
    public CheckCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the item_select layout with CategoryChildrenAdapter, which hides the image_res
        // view that this adapter fills.
        return new BaseViewHolder<ClothesClassification.ClassificationBean>(parent, R.layout.item_select) {
            @Override
            public void setData(ClothesClassification.ClassificationBean item) {
                super.setData(item);
                // The icon is the resource id that CheckCategoryActivity.initData assigned by list
                // position.
                holder.setText(R.id.name, item.getName())
                        .setImageResource(R.id.image_res, item.getResId())
                        .setText(R.id.count, item.getCount() + "");
            }
        };
    }

}
