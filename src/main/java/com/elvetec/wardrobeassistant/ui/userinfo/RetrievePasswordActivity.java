/*
 * First step of password recovery. The user types the account number, requests an SMS code and
 * enters it, and the number and code are passed on to NewPasswordActivity, which sends both with
 * the new password. The screen reuses the phone-change layout, relabelling its current-phone text
 * and main button. The code request is the only server call here; the code itself travels
 * unverified to the next step.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.bean.RegisterSmsData;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.RegisterSMS;
import com.elvetec.wardrobeassistant.util.StringUtils;

/**
 * Description 取回密码第一步页
 **/
public class RetrievePasswordActivity extends BaseActivity {


    @BindView(R.id.current_phone)
    TextView mCurrentPhone;
    @BindView(R.id.get_code)
    Button mGetCode;
    @BindView(R.id.phone_number)
    EditText mPhoneNumber;
    @BindView(R.id.security_code)
    EditText mSecurityCode;
    @BindView(R.id.log_in)
    Button mLogIn;

    /**
     * Extra keys shared with NewPasswordActivity, which reads the values back under the same
     * names.
     */
    public static final String MOBILE = "mobile";
    public static final String CODE = "code";

    @Override
    public int getLayoutId() {
        // Same layout as ModifyPhoneActivity, so the bound ids, including log_in, come from that
        // layout.
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("取回密码");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

        // This screen has no current number to show, so the current-phone label serves as a step
        // caption instead.
        mCurrentPhone.setText("step-1");
        mLogIn.setText("下一步");
    }

    private void getCode() {
        RegisterSMS registerSMS = new RegisterSMS();
        // Unlike the phone-change screen, the code goes to the number typed in the field, which
        // onViewClicked has already checked with StringUtils.isMobilePhone.
        registerSMS.mobile = mPhoneNumber.getText().toString();
        RetrofitFactory.getInstance().updatepassSms(RSA.getEncryptString(registerSMS))
                .compose(RxSchedulers.<RegisterSmsData>io_main())
                .subscribe(responseData -> {
                    if (responseData.isSuccess()) {
                        // The timer value is multiplied by 1000 before StringUtils.setTimer, so 60
                        // becomes 60000.
                        StringUtils.setTimer(mGetCode, responseData.getData().getTimer() * 1000).start();
                        ToastUtils.showToast("验证码已发送");
                    } else {
                        ToastUtils.showToast(StringUtils.getStatus(responseData.getStatus()));
                    }
                }, StringUtils::showError);
    }

    @OnClick({R.id.get_code, R.id.log_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:

                if (StringUtils.isMobilePhone(mPhoneNumber.getText().toString())) {
                    getCode();
                } else {
                    ToastUtils.showToast("手机号码有误");
                }
                break;
            case R.id.log_in:
                // The number is checked again because it may have been edited after the code was
                // requested.
                if (StringUtils.isMobilePhone(mPhoneNumber.getText().toString()) && !TextUtils.isEmpty(mSecurityCode.getText().toString())) {

                    Bundle bundle = new Bundle();
                    bundle.putString(MOBILE,mPhoneNumber.getText().toString());
                    bundle.putString(CODE,mSecurityCode.getText().toString());
                    startAction(NewPasswordActivity.class,bundle);
                    // This step finishes itself, so backing out of NewPasswordActivity does not
                    // return here.
                    finish();
                } else {
                    ToastUtils.showToast("手机号码或验证码错误");
                }
                break;
            default:
                break;
        }
    }
}
