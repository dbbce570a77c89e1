/*
 * Adapter for the horizontal image strip. It appends Constant.thumbnail_url to each item's string
 * form and loads the result with Glide into img_iv of adapter_img. The fragment's imgPath list is
 * its data.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.Constant;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    public ImgAdapter(@Nullable List<Object> data) {
        super(R.layout.adapter_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Glide.with(mContext).load(item + Constant.thumbnail_url).into((ImageView) helper.itemView.findViewById(R.id
                .img_iv));
    }
}
