/*
 * Moves the account to a new mobile number in two user steps. getCode asks the server to text a
 * code to the current account number and turns the code button into a countdown. The log_in button
 * then checks the typed new number and code, and modifyMobile sends the old number, new number and
 * code encrypted to updateMobile. On success the new number replaces both the one held by
 * WardrobeApplication and the one saved under "mobile" in SharedPreferences, so the two copies
 * stay equal.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.BaseObserver;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.bean.RegisterData;
import com.elvetec.wardrobeassistant.bean.RegisterSmsData;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.ModifyMobile;
import com.elvetec.wardrobeassistant.json.RegisterSMS;
import com.elvetec.wardrobeassistant.util.SharedPreferenceHelper;
import com.elvetec.wardrobeassistant.util.StringUtils;

import dmax.dialog.SpotsDialog;

/**
 * Description 修改手机详情页
 **/
public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.current_phone)
    TextView mCurrentPhone;
    @BindView(R.id.phone_number)
    EditText mPhoneNumber;
    @BindView(R.id.security_code)
    EditText mSecurityCode;
    @BindView(R.id.get_code)
    Button mGetCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initToolBar() {

        mTitle.setText("更换手机号");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

        //修改手机号修改hint
        mPhoneNumber.setHint("输入要更换的手机号");

        //显示当前账号
        String mobile = WardrobeApplication.getmMobile();
        // Shows the first three and last four digits, so 12345678901 becomes 123****8901. The
        // stored number needs at least 11 characters or substring throws.
        mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        mCurrentPhone.setText(mobile);
    }

    @OnClick({R.id.get_code, R.id.log_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.log_in:
                // The code is only checked to be non-empty here; whether it is correct is decided
                // by the updateMobile reply.
                if (StringUtils.isMobilePhone(mPhoneNumber.getText().toString()) && !TextUtils.isEmpty(mSecurityCode.getText().toString())) {
                    modifyMobile();
                }else{
                    ToastUtils.showToast("手机号码或者验证码错误");
                }
                break;
            default:
                break;
        }
    }

    private void getCode() {

        RegisterSMS registerSMS = new RegisterSMS();
        // The code request goes to the current account number, not to the new number typed in the
        // field, and no field is checked before sending.
        registerSMS.mobile = WardrobeApplication.getmMobile();
        RetrofitFactory.getInstance().updateMobileSms(RSA.getEncryptString(registerSMS))
                .compose(RxSchedulers.<RegisterSmsData>io_main())
                .subscribe(responseData -> {
                    // Plain lambdas are used here instead of BaseObserver, so no SpotsDialog is
                    // passed and a stream error goes to StringUtils.showError. The server-given
                    // timer is multiplied by 1000 before StringUtils.setTimer, so 60 becomes
                    // 60000.
                    if (responseData.isSuccess()) {
                        StringUtils.setTimer(mGetCode, responseData.getData().getTimer() * 1000).start();
                        ToastUtils.showToast("验证码已发送");
                    } else {
                        ToastUtils.showToast(StringUtils.getStatus(responseData.getStatus()));
                    }
                }, StringUtils::showError);
    }

    /**
     * 修改手机号
     */
    private void modifyMobile() {
        // The observer below captures this object and reads newMobile from it after the reply, so
        // the number stored is exactly the one sent.
        ModifyMobile modifyMobile = new ModifyMobile(WardrobeApplication.getmMobile(), mPhoneNumber.getText().toString(), mSecurityCode.getText().toString());
        RetrofitFactory.getInstance().updateMobile(RSA.getEncryptString(modifyMobile))
                .compose(RxSchedulers.<RegisterData>io_main())
                .subscribe(new BaseObserver<RegisterData>(this, new SpotsDialog(this)) {
                    @Override
                    protected void onHandleSuccess(RegisterData registerData) {

                        if (registerData.isSuccess()) {
                            // The in-memory copy is updated first and the saved copy second, so
                            // later reads in this process, and later loads of "mobile", both see
                            // the new number.
                            WardrobeApplication.setmMobile(modifyMobile.newMobile);
                            new SharedPreferenceHelper(ModifyPhoneActivity.this).saveString("mobile", modifyMobile.newMobile);
                            ToastUtils.showToast("修改手机号码成功");
                            finish();
                        } else {
                            ToastUtils.showToast(StringUtils.getStatus(registerData.getStatus()));
                        }
                    }
                });
    }
}
