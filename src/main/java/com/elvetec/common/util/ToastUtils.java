/*
 * Shows short toasts from any thread by handing off to the main looper. One static Toast is
 * reused. AppUtils.init must have run before the first toast is created.
 */
package com.elvetec.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 短 Toast, 任意线程可调用, 复用同一个 Toast
 */
public final class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showToast(String msg) {
        // On the main thread the toast shows at once. From any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            sHandler.post(() -> show(msg));
        }
    }

    private static void show(String msg) {
        if (sToast == null) {
            sToast = Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Reusing the instance makes a new message replace the text of one still showing.
            sToast.setText(msg);
        }
        sToast.show();
    }
}
