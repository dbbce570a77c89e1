package com.elvetec.wardrobeassistant.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvetec.wardrobeassistant.R;

/**
 * Base of every screen: binds the views, finds the common toolbar (if the layout includes it) and
 * runs initDatas, initToolBar and configViews in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mCommonToolbar;
    protected TextView mTitle;
    protected TextView mRightTv;
    protected ImageView mRightImg;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        // Not unbound in onDestroy: the web screens still use their views after super.onDestroy().
        ButterKnife.bind(this);
        // Layouts without common_toolbar leave these null.
        mCommonToolbar = findViewById(R.id.common_toolbar);
        mTitle = findViewById(R.id.toolbar_title);
        mRightImg = findViewById(R.id.toolbar_right_img);
        mRightTv = findViewById(R.id.toolbar_right_tv);
        // initDatas comes first: some initToolBar use what it reads (e.g. the title from extras).
        initDatas();
        initToolBar();
        if (mCommonToolbar != null) {
            setSupportActionBar(mCommonToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mCommonToolbar.setNavigationOnClickListener(v -> finish());
        }
        configViews();
    }

    protected void startAction(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActionForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public abstract int getLayoutId();

    public abstract void initToolBar();

    public abstract void initDatas();

    public abstract void configViews();
}
