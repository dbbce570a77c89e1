/*
 * Second step of password recovery. It takes the mobile number and SMS code that
 * RetrievePasswordActivity put into the launch bundle and asks for a new password. After a length
 * check it sends all three, encrypted, to resetpass. On success the screen closes; on refusal it
 * stays open with the status text so the user can try again.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.api.BaseObserver;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.bean.RegisterData;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.Register;
import com.elvetec.wardrobeassistant.util.StringUtils;

import dmax.dialog.SpotsDialog;

/**
 * Description 新密码设置页
 **/
public class NewPasswordActivity extends BaseActivity {


    @BindView(R.id.new_password)
    EditText mNewPassword;

    private String mMobile;
    private String mCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @Override
    public void initToolBar() {

        mTitle.setText("取回密码");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {
        // getExtras() must be non-null, so this screen has to be launched with the bundle that
        // RetrievePasswordActivity builds under its MOBILE and CODE keys.
        mMobile = getIntent().getExtras().getString(RetrievePasswordActivity.MOBILE);
        mCode = getIntent().getExtras().getString(RetrievePasswordActivity.CODE);
    }

    @Override
    public void configViews() {

    }

    private void resetPassword() {

        // The code has not been verified before this request; the reset payload is a Register
        // built from the mobile, the new password and the code.
        Register register = new Register(mMobile, mNewPassword.getText().toString(), mCode);
        RetrofitFactory.getInstance()
                .resetpass(RSA.getEncryptString(register))
                .compose(RxSchedulers.<RegisterData>io_main())
                .subscribe(new BaseObserver<RegisterData>(this, new SpotsDialog(this)) {
                    @Override
                    protected void onHandleSuccess(RegisterData registerData) {

                        if (registerData.isSuccess()) {
                            ToastUtils.showToast("修改密码成功");
                            finish();
                        } else {
                            ToastUtils.showToast(StringUtils.getStatus(registerData.getStatus()));
                        }
                    }
                });
    }

    @OnClick(R.id.log_in)
    public void onViewClicked() {


        // Same inclusive 6 to 18 length rule as ModifyPasswordActivity: 5 characters only shows
        // the hint toast.
        if (mNewPassword.getText().toString().length() >= 6 && mNewPassword.getText().toString().length() <= 18) {
            resetPassword();
        } else {
            ToastUtils.showToast("密码应是6-18位字母和数字组成");
        }
    }
}
