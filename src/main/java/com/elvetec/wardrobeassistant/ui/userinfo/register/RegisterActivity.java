/*
 * Registration screen that acts as the View of RegisterContract. initDatas creates a
 * RegisterPresenter, which registers itself back through setPresenter, and clicks are forwarded to
 * it. get_code hands the button and the phone text to the presenter to request an SMS code. log_in
 * checks only the password length locally before passing phone, password and code on. The
 * presenter reports back through showToast and registerStatus, and a successful registration opens
 * MainActivity.
 */
package com.elvetec.wardrobeassistant.ui.userinfo.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;

/**
 * ================================================================
 * 描述：注册界面
 * ================================================================
 **/
public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    public static final String IS_REGISTER = "isRegister";
    @BindView(R.id.phone_number)
    EditText mPhoneNumber;

    @BindView(R.id.security_code)
    EditText mSecurityCode;

    @BindView(R.id.password)
    EditText mPassword;

    @BindView(R.id.get_code)
    Button mGetCode;

    private RegisterContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("注册");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);

    }

    @Override
    public void initDatas() {
        // The presenter's constructor calls setPresenter(this), so mPresenter ends up assigned
        // twice to the same object.
        mPresenter = new RegisterPresenter(this, this);
    }

    @Override
    public void configViews() {
    }

    @OnClick({R.id.get_code, R.id.log_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // The button itself is passed so the presenter can run a timer on it once the code
                // has been sent.
                mPresenter.getCode(mGetCode, mPhoneNumber.getText().toString());
                break;
            case R.id.log_in:
                //检查密码是否符合要求
                if (mPassword.getText().toString().length() < 6 || mPassword.getText().toString().length() > 18) {
                    ToastUtils.showToast("密码应是6-18位字母和数字组成");
                    return;
                }
                // Phone number and code go to the presenter as typed, with no local check.
                mPresenter.register(mPhoneNumber.getText().toString(), mPassword.getText().toString(), mSecurityCode.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void registerStatus(boolean success) {

        // A false result does nothing here, because the presenter shows the failure message
        // itself.
        if (success) {
            startAction(MainActivity.class, null);
        }
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
