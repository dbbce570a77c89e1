/*
 * Static helpers for the screens: they turn a server status code or a failed request into a
 * user-facing message, check a mobile number, run the get-code countdown on a button, format a
 * time and read an asset as text. No state is kept beyond the compiled mobile pattern.
 */
package com.elvetec.wardrobeassistant.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.elvetec.common.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Eleven digits, a 1 followed by 3 to 9. For example, 13900001001 matches, while 1390000100
     * (ten digits) and 12900001001 do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Server status code to the message shown to the user; unknown codes are shown as they are.
     */
    public static String getStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "操作失败";
        }
        switch (status) {
            case "SUCCESS":
                return "成功";
            case "CODE_ERROR":
                return "验证码错误";
            case "MOBILE_EXIST":
                return "该手机号已注册";
            case "MOBILE_NOT_EXIST":
                return "该手机号未注册";
            case "PASSWORD_ERROR":
                return "密码错误";
            case "MEMBER_NOT_EXIST":
                return "用户不存在";
            case "NOT_FOUND":
                return "数据不存在";
            case "PARAM_ERROR":
                return "参数错误";
            default:
                return status;
        }
    }

    /**
     * 11-digit mainland mobile number.
     */
    public static boolean isMobilePhone(String mobile) {
        // matches() needs the whole string to fit, and a null argument throws
        // NullPointerException.
        return MOBILE.matcher(mobile).matches();
    }

    /**
     * Count-down for the "get code" button: disabled and showing the seconds left (e.g. "60s"),
     * enabled again with its own text at the end. The caller starts it.
     */
    public static CountDownTimer setTimer(TextView view, long millis) {
        // The starting label is captured before any tick overwrites it, so onFinish can restore
        // it.
        CharSequence text = view.getText();
        return new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setEnabled(false);
                // Rounds up to whole seconds: 60000 ms gives (60000 + 999) / 1000 = 60, so the
                // first tick shows "60s"; 59001 still shows 60 and 59000 shows 59.
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(text);
            }
        };
    }

    /**
     * Toast for a failed request, with the same texts as BaseObserver.
     */
    public static void showError(Throwable e) {
        // A Retrofit HttpException is tested first, then connection and unknown-host failures,
        // then InterruptedIOException, which covers socket timeouts. Parse failures from Gson,
        // org.json or java.text come next, and anything else gets the generic text.
        if (e instanceof HttpException) {
            ToastUtils.showToast("链接错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtils.showToast("HTTP错误");
        } else if (e instanceof InterruptedIOException) {
            ToastUtils.showToast("连接超时");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showToast("解析错误");
        } else {
            ToastUtils.showToast("未知异常");
        }
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm".
     */
    public static String formatData(long millis) {
        // Uses the device's default time zone and locale; for example, 0 ms gives 1970-01-01 08:00
        // in a UTC+8 zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Reads an asset as UTF-8 text.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole asset is buffered before decoding, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
