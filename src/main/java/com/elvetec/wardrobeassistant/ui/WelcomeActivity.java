/*
 * Runs the splash screen. When the holder image is visible, it asks for phone-state permission. If
 * permission is granted, it opens MainActivity, finishes itself and uploads device information
 * tagged with Constant.formApp and the application channel. If permission is denied, it shows a
 * toast, opens the permission settings and finishes. A flag toggled in onResume and onPause
 * controls whether a resume also jumps to MainActivity.
 */
package com.elvetec.wardrobeassistant.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvetec.common.util.PhoneUtil;
import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.base.Constant;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;
import com.lanveno.uploaddevice.DeviceFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 闪屏页
 */
public class WelcomeActivity extends BaseActivity {

    private static final String TAG = "WelcomeActivity";

    private boolean isShow = false;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @BindView(R.id.skip_view)
    TextView mSkipView;
    @BindView(R.id.splash_holder)
    ImageView mSplashHolder;

    private static final String SKIP_TEXT = "点击跳过 %d";
    public static final String SERVICE_INFO = "service_info";

    public static final String IS_SHOW = "isShow";
    /**
     * Cleared in onPause and set at the end of onResume. It is therefore true at the start of
     * onResume only when onResume runs again without an onPause in between.
     */
    public boolean mCanJump = false;

    private RxPermissions mRxPermissions;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.xh_welcome;
    }

    @Override
    public void initToolBar() {

    }


    @Override
    public void initDatas() {
        // Nothing in this method runs unless the holder image is visible, so otherwise no
        // permission request is made.
        if (mSplashHolder.getVisibility() == View.VISIBLE) {
            // 申请读取手机状态权限
            requestPermissions();
        }


    }

    private void requestPermissions() {

        mRxPermissions = new RxPermissions(WelcomeActivity.this);
        mRxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        startAction();
                        // Runs after startAction has already called finish(); finish only marks
                        // the activity to close, so this upload still runs with the activity as
                        // its context.
                        UploadDeviceInfo();
                    } else {
                        // Oups permission denied
                        ToastUtils.showToast("请开启权限,衣橱日记才能正常使用");
                        // 如果权限不足，那么在系统设置开启
                        PhoneUtil.gotoPermissionSetting(WelcomeActivity.this);
                        finish();
                    }
                });

    }


    @Override
    public void configViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    /**
     * Jumps only when the flag is set; otherwise it just sets the flag so that a later call would
     * jump.
     */
    private void next() {
        if (mCanJump) {
            startAction();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mCanJump = false;
    }

    /**
     * 闪屏页上传设备信息
     */
    private void UploadDeviceInfo() {
        DeviceFactory.getInstance().uploadDeviceInfo(this, Constant.formApp, WardrobeApplication.getChannel());
    }

    private void startAction() {
        startAction(MainActivity.class, null);
        // Finishing removes the splash screen from the back stack, so pressing back in
        // MainActivity does not return here.
        finish();
    }

}
