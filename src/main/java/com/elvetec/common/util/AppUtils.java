/*
 * Holds the application context in a static field for helpers such as ToastUtils. getContext
 * returns null until init has run.
 */
package com.elvetec.common.util;

import android.content.Context;

/**
 * 保存应用的 Context, 供其他工具类使用
 */
public final class AppUtils {

    private static Context sContext;

    private AppUtils() {
    }

    /**
     * 在 Application.onCreate 中最先调用
     */
    public static void init(Context context) {
        // Storing the application context, not the caller's, means no Activity is kept alive by
        // this field.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
