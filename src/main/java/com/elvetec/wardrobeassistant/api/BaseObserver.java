/*
 * Base RxJava observer for network calls. It shows an optional progress dialog, passes each
 * emitted value to onHandleSuccess, and turns any error into one of five codes that is shown as a
 * toast. The dialog is shown in the constructor and is dismissed by onComplete or onException.
 * Cancelling the dialog disposes the subscription received in onSubscribe. Subclasses implement
 * only onHandleSuccess.
 */
package com.elvetec.wardrobeassistant.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonParseException;
import com.elvetec.common.util.ToastUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public abstract class BaseObserver<T> implements Observer<T> {

    private Disposable mDisposable;

    //请求无响应/不能连接到服务器
    public final int CONNECT_ERROR = 1001;

    //请求超时
    public final int CONNECT_TIMEOUT = 1003;

    //HTTP错误响应
    public final int BAD_NETWORK = 1005;

    //解析数据失败
    public final int PARSE_ERROR = 1007;

    //未知错误
    public final int UNKNOWN_ERROR = 1009;

    private final int SUCCESS_CODE = 0;
    private static final String TAG = "BaseObserver";
    private Dialog mDialog;
    private Context mContext;

    /**
     * The dialog appears as soon as the observer is built, before subscription; a null dialog
     * skips both the showing and the cancel handling.
     */
    public BaseObserver(Context context, Dialog dialog) {
        mContext = context;
        mDialog = dialog;
        if (mDialog != null) {
            mDialog.show();
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Disposing the subscription saved in onSubscribe stops any further callbacks
                    // for this request.
                    mDisposable.dispose();
                }
            });
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }


    @Override
    public void onNext(T value) {
        // The dialog is not dismissed here; that waits for onComplete.
        onHandleSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        Logger.d(e.getMessage());

        // Checks run in order and the first match wins. For example, a SocketTimeoutException is
        // an InterruptedIOException, so it maps to CONNECT_TIMEOUT and shows 连接超时. Anything that
        // matches no check becomes UNKNOWN_ERROR.
        if (e instanceof HttpException) {
            onException(BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(PARSE_ERROR);
        } else {
            onException(UNKNOWN_ERROR);
        }
    }

    /**
     * Public so that subclasses can override it. It dismisses the dialog and then toasts the
     * message for the code; any code outside the four named cases falls to the default message.
     */
    public void onException(int errorType) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        switch (errorType) {
            case CONNECT_ERROR:
                ToastUtils.showToast("HTTP错误");
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.showToast("连接超时");
                break;
            case BAD_NETWORK:
                ToastUtils.showToast("链接错误");
                break;
            case PARSE_ERROR:
                ToastUtils.showToast("解析错误");
                break;
            default:
                ToastUtils.showToast("未知异常");
                break;
        }
    }

    @Override
    public void onComplete() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    protected abstract void onHandleSuccess(T value);
}
