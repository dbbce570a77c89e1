/*
 * Pairs the registration screen with its presenter. The Presenter requests an SMS code and submits
 * a registration, and the View receives toast messages and the registration outcome.
 */
package com.elvetec.wardrobeassistant.ui.userinfo.register;

import android.widget.TextView;

import com.elvetec.wardrobeassistant.base.BaseContract;

public interface RegisterContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        //获取验证码
        void getCode(TextView view,String tel);
        //注册按钮
        void register(String tel,String pwd,String code);
    }

    interface View extends BaseContract.BaseView<Presenter> {
        //提示
        void showToast(String message);
        //是否注册成功
        void registerStatus(boolean success);

    }
}
