/*
 * Reads this app's manifest meta-data and version name, and checks whether other packages are
 * installed, through PackageManager. A NameNotFoundException is turned into null or false.
 */
package com.elvetec.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道、版本与已安装应用的查询
 */
public final class MarketUtil {

    private MarketUtil() {
    }

    /**
     * 渠道名, 取自 application 的 meta-data UMENG_CHANNEL, 没有时为 null
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data. getString gives null if
            // the key is absent.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 该包名的应用是否已安装
     */
    public static boolean checkPackage(Context context, String packageName) {
        try {
            // Flags 0 fetch only the basic package info. Only success or the exception matters
            // here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
