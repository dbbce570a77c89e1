/*
 * Binds category statistic rows. Each row shows either an item count or a spending total,
 * depending on the type given at construction, next to a category name looked up in the bundled
 * ClothesClassification.json asset.
 */
package com.elvetec.wardrobeassistant.ui.check.statistics;

import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.elvetec.common.recyclerview.adapter.BaseViewHolder;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;
import com.elvetec.wardrobeassistant.bean.StatusData;
import com.elvetec.wardrobeassistant.util.StringUtils;

public class CategoryStatisticsAdapter extends RecyclerArrayAdapter<StatusData.DataBean.RowsBean> {

    /**
     * Either WardrobeStatisticsActivity.COUNT_TYPE, or any other value, which selects the total.
     */
    private int mType;
    private Context mContext;
    private ClothesClassification mClothesClassification;


    public CategoryStatisticsAdapter(Context context, int type) {
        super(context);
        mContext = context;
        mType = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<StatusData.DataBean.RowsBean>(parent, R.layout.item_statistaics) {

            @Override
            public void setData(StatusData.DataBean.RowsBean item) {
                super.setData(item);
                // With COUNT_TYPE the count column shows getCount; with PRICE_TYPE or any other
                // type it shows getTotal, so the same layout serves both screens.
                if (mType == WardrobeStatisticsActivity.COUNT_TYPE) {
                    holder.setText(R.id.count,item.getCount() + "");
                } else {
                    holder.setText(R.id.count,  item.getTotal() + "");
                }
                holder.setText(R.id.name, getName(item));
            }
        };
    }

    /**
     * Parses the JSON asset on each call and scans the classifications in order. It returns the
     * first name whose id equals the row's category, or null when none matches.
     */
    private String getName(StatusData.DataBean.RowsBean item) {
        String s = StringUtils.getJson(mContext, "ClothesClassification.json");
        Gson gson = new Gson();

        mClothesClassification = gson.fromJson(s, ClothesClassification.class);
        String name = null;
        for (int i = 0; i < mClothesClassification.getClassification().size(); i++) {
            if (mClothesClassification.getClassification().get(i).getId() == item.getCategory()) {
                name = mClothesClassification.getClassification().get(i).getName();
                return name;
            }
        }
        return name;
    }
}
