/*
 * Account settings screen: it sets the toolbar title and back icon, and its two rows open the
 * phone-change and password-change screens through startAction with no extras. It loads and binds
 * no data of its own.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.view.View;

import butterknife.OnClick;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;

/**
 * Description 账户设置详情页
 **/
public class AccountActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;

    }

    @Override
    public void initToolBar() {

        mTitle.setText("账户");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);

    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {

    }


    @OnClick({R.id.modify_phone, R.id.modify_password})
    public void onViewClicked(View view) {
        // Both ids come from the @OnClick list above; any other view falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.modify_phone:
                startAction(ModifyPhoneActivity.class, null);
                break;
            case R.id.modify_password:
                startAction(ModifyPasswordActivity.class, null);
                break;
            default:
                break;
        }
    }
}
