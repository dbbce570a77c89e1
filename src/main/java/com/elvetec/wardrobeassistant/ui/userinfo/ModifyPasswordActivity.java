/*
 * Changes the signed-in user's password. The confirm button checks the new password's length. If
 * it passes, the account mobile held by WardrobeApplication and the current and new passwords go
 * as one RSA-encrypted ModifyPassword payload to updatepass. The reply is handled on the main
 * thread: success closes the screen, and a refusal shows the text StringUtils maps from its
 * status.
 */
package com.elvetec.wardrobeassistant.ui.userinfo;

import android.os.Bundle;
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
import com.elvetec.wardrobeassistant.json.ModifyPassword;
import com.elvetec.wardrobeassistant.util.StringUtils;

import dmax.dialog.SpotsDialog;

/**
 * Description 修改密码详情页
 **/
public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.new_password)
    EditText mNewPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initToolBar() {

        mTitle.setText("修改密码");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        modifyPassword();
    }

    private void modifyPassword(){

        // Only the new password is checked, and only by length, inclusive at both ends: 5
        // characters shows the hint toast, 6 or 18 are sent, and 19 is refused.
        if (mNewPassword.getText()!=null && mNewPassword.getText().toString().length()>=6 && mNewPassword.getText().toString().length()<=18) {

            // The mobile comes from the application rather than the screen, so the change always
            // targets the signed-in account.
            ModifyPassword modifyPassword = new ModifyPassword(WardrobeApplication.getmMobile(), mPassword.getText().toString(), mNewPassword.getText().toString());
            RetrofitFactory.getInstance()
                    .updatepass(RSA.getEncryptString(modifyPassword))
                    .compose(RxSchedulers.<RegisterData>io_main())
                    .subscribe(new BaseObserver<RegisterData>(this, new SpotsDialog(this)) {
                        @Override
                        protected void onHandleSuccess(RegisterData registerData) {
                            // A reply that reaches onHandleSuccess can still be a refusal, and
                            // isSuccess separates the two. On refusal the activity stays open so
                            // the user can retry.
                            if (registerData.isSuccess()) {
                                ToastUtils.showToast("修改密码成功");
                                finish();
                            } else {
                                ToastUtils.showToast(StringUtils.getStatus(registerData.getStatus()));
                            }
                        }
                    });
        } else {
            ToastUtils.showToast("密码应是6-18位字母和数字组成");
        }
    }
}
