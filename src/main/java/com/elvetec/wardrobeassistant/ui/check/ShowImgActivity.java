/*
 * Shows one picture full screen. configViews loads the "img" extra into the image view with Glide,
 * and tapping the picture closes the activity.
 */
package com.elvetec.wardrobeassistant.ui.check;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;

/**
 * 查看大图：extra "img" 为本地路径或网络地址，点击关闭
 */
public class ShowImgActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_img;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        ImageView img = findViewById(R.id.show_img);
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        Glide.with(this).load(getIntent().getExtras().getString("img")).into(img);
        img.setOnClickListener(v -> finish());
    }
}
