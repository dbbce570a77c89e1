/*
 * Presenter behind the registration screen: it sends two encrypted requests through
 * RetrofitFactory and reports the results to the View. getCode asks for an SMS code and, on
 * success, starts a StringUtils timer on the given TextView using the timer value the server
 * returns. register submits phone, password and code and, on success, stores memberId and mobile
 * in preferences and in WardrobeApplication. The constructor links itself into the view through
 * setPresenter, so the view holds this presenter as soon as it is built.
 */
package com.elvetec.wardrobeassistant.ui.userinfo.register;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.BaseObserver;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.RxPresenter;
import com.elvetec.wardrobeassistant.bean.RegisterData;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.Register;
import com.elvetec.wardrobeassistant.json.RegisterSMS;
import com.elvetec.wardrobeassistant.util.SharedPreferenceHelper;
import com.elvetec.wardrobeassistant.util.StringUtils;

import dmax.dialog.SpotsDialog;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter<RegisterContract.View> {

    SharedPreferenceHelper mSharedPreferenceHelper;
    private Context mContext;

    public RegisterPresenter(RegisterContract.View view, Context context) {
        // mView comes from RxPresenter and must be set before setPresenter, because every response
        // is delivered through it.
        mView = view;
        mContext = context;
        mView.setPresenter(this);
        mSharedPreferenceHelper = new SharedPreferenceHelper(mContext);
    }

    @Override
    public void getCode(TextView view,String tel) {
        RegisterSMS registerSMS = new RegisterSMS();
        registerSMS.mobile = tel;
        String json = RSA.getEncryptString(registerSMS);
        // Subscribes with two lambdas instead of a BaseObserver, so no SpotsDialog is shown and
        // errors go to StringUtils.showError.
        RetrofitFactory.getInstance().registerSms(json)
                .compose(RxSchedulers.io_main())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        // The server's timer value times 1000 is passed to setTimer with the view;
                        // for example, 60 gives 60000. The returned timer is started before the
                        // success toast.
                        StringUtils.setTimer(view, data.getData().getTimer() * 1000).start();
                        mView.showToast("验证码已发送");
                    } else {
                        mView.showToast(StringUtils.getStatus(data.getStatus()));
                    }
                }, StringUtils::showError);
    }

    @Override
    public void register(String tel, String pwd, String code) {
        Register register = new Register(tel, pwd, code);
        // Serializes the request with Gson and passes the JSON text and a key string to
        // RSA.encrypt, whereas getCode hands its object to RSA.getEncryptString.
        String json = new Gson().toJson(register);
        json = RSA.encrypt(json, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnoSpIMkgP8myCiO2OqNGRQ6UalPbChmqe+dpz6XDZ/udoRpuakCAgAvBe1aZZp0vh5+Qzvma0BoJxN31g4Rx+fnoSb6Tg3Nul1/uYUfFR6uE2VgUidkQPtcllTLgJ1c1+G1ZKj5Vmw0xwqL11SjavX7k5qV1tp5xTfvjgluWI3wIDAQAB");
        RetrofitFactory.getInstance().register(json)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RegisterData>(mContext, new SpotsDialog(mContext)) {
                    @Override
                    protected void onHandleSuccess(RegisterData data) {
                        // registerStatus is called first for both outcomes, and on success the
                        // stores below run right after it in the same callback.
                        mView.registerStatus(data.isSuccess());
                        if (data.isSuccess()) {
                            mSharedPreferenceHelper.saveString("memberId", data.getData().getMemberId());
                            mSharedPreferenceHelper.saveString("mobile", data.getData().getMobile());
                            WardrobeApplication.setMemberId(data.getData().getMemberId());
                            WardrobeApplication.setmMobile(data.getData().getMobile());
                        } else {
                            mView.showToast(StringUtils.getStatus(data.getStatus()));
                        }

                    }
                });
    }
}
