/*
 * Sign-in screen. A sign_in click checks that a password was typed and that the phone field passes
 * StringUtils.isMobilePhone. It then encrypts a Login built from both with RSA.getEncryptString
 * and sends it through the Retrofit login call. A successful reply stores memberId and mobile in
 * SharedPreferenceHelper and in WardrobeApplication, then opens MainActivity; a rejected one shows
 * a toast with the text StringUtils maps from the status. The other two clicks open
 * RetrievePasswordActivity or RegisterActivity. initDatas must run before a login reply arrives,
 * because the success path writes through mSharedPreferenceHelper.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.Login;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.register.RegisterActivity;
import com.elvetec.wardrobeassistant.util.SharedPreferenceHelper;
import com.elvetec.wardrobeassistant.util.StringUtils;

import dmax.dialog.SpotsDialog;

/**
 * 登录界面
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.phone_number)
    EditText mPhoneNumber;

    @BindView(R.id.password)
    EditText mPassword;

    /**
     * Created in initDatas and null until then.
     */
    SharedPreferenceHelper mSharedPreferenceHelper;

    @Override
    public int getLayoutId() {//获取布局资源
        return R.layout.activity_sign_in;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("登录");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {
        mSharedPreferenceHelper = new SharedPreferenceHelper(this);
    }

    @Override
    public void configViews() {

    }

    /**
     * 登陆
     */
    private void login(String tel, String password) {
        // Only the string returned by RSA.getEncryptString is passed to the login call; the Login
        // object itself is not sent.
        Login login = new Login(tel, password);
        String json = RSA.getEncryptString(login);
        // The result goes to a BaseObserver given this activity and a new SpotsDialog. Only
        // onHandleSuccess is overridden, so failures are left to BaseObserver's own handling.
        RetrofitFactory.getInstance().login(json)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RegisterData>(SignInActivity.this, new SpotsDialog(SignInActivity.this)) {
                    @Override
                    protected void onHandleSuccess(RegisterData data) {
                        // A reply reaching onHandleSuccess can still be a refused login, and
                        // isSuccess separates the two.
                        if (data.isSuccess()) {
                            // The preference store and the application-wide setters receive the
                            // same memberId and mobile, keeping both copies in step.
                            mSharedPreferenceHelper.saveString("memberId", data.getData().getMemberId());
                            mSharedPreferenceHelper.saveString("mobile", data.getData().getMobile());
                            WardrobeApplication.setMemberId(data.getData().getMemberId());
                            WardrobeApplication.setmMobile(data.getData().getMobile());
                            startAction(MainActivity.class, null);
                        } else {
                            ToastUtils.showToast(StringUtils.getStatus(data.getStatus()));
                        }
                    }
                });
    }

    @OnClick({R.id.sign_in, R.id.forget_password, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_in:
                // Either failed check gives the same combined message, so the user is not told
                // which field is wrong. For example, a valid number with an empty password is
                // rejected here without any network call.
                if (TextUtils.isEmpty(mPassword.getText().toString()) || !StringUtils.isMobilePhone(mPhoneNumber.getText().toString())) {
                    ToastUtils.showToast("账号或密码错误");
                } else {
                    login(mPhoneNumber.getText().toString(), mPassword.getText().toString());
                }
                break;
            case R.id.forget_password:
                startAction(RetrievePasswordActivity.class, null);
                break;
            case R.id.register:
                startAction(RegisterActivity.class, null);
                break;
            default:
                break;
        }
    }
}
