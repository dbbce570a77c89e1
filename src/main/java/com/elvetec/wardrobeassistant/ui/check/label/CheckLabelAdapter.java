/*
 * Binds each label row from the server to item_label_layout, filling the label view with its name
 * and the count view with its total.
 */
package com.elvetec.wardrobeassistant.ui.check.label;

import android.content.Context;
import android.view.ViewGroup;

import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.LabelData;

public class CheckLabelAdapter extends RecyclerArrayAdapter<LabelData.DataBean> {

    public CheckLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<LabelData.DataBean>(parent, R.layout.item_label_layout) {
            @Override
            public void setData(LabelData.DataBean item) {
                super.setData(item);
                // Concatenating with an empty string turns the total into text, so a total of 12
                // shows as "12".
                holder.setText(R.id.label, item.getLabel())
                .setText(R.id.count,  item.getTotal() + "");
            }
        };
    }

}
