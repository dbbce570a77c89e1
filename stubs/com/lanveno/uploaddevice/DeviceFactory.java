// Stand-in for the lanveno upload-device library's DeviceFactory, written from this app's callers.
package com.lanveno.uploaddevice;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.lanveno.uploaddevice.data.DeviceInfo;

/**
 * Collects device facts into a DeviceInfo and uploads them. The upload server is a plain
 * stand-in: a log line with the info as JSON.
 */
public class DeviceFactory {

    private static final String TAG = "DeviceFactory";
    private static DeviceFactory sInstance;

    private DeviceFactory() {
    }

    public static synchronized DeviceFactory getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceFactory();
        }
        return sInstance;
    }

    /**
     * Returns at once: the work runs on a background thread and never throws.
     */
    public void uploadDeviceInfo(Context context, String fromApp, String channel) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                Log.i(TAG, new Gson().toJson(collect(appContext, fromApp, channel)));
            } catch (Exception e) {
                Log.e(TAG, "uploadDeviceInfo failed", e);
            }
        }, TAG).start();
    }

    private static DeviceInfo collect(Context context, String fromApp, String channel) throws Exception {
        DeviceInfo info = new DeviceInfo();
        info.setAndroidId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        info.setBrand(Build.BRAND);
        info.setModel(Build.MODEL);
        info.setManufacture(Build.MANUFACTURER);
        info.setSdkVersion(Build.VERSION.SDK_INT);
        info.setReleaseVersion(Build.VERSION.RELEASE);
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.setAppVersion(packageInfo.versionName);
        info.setAppVersionCode(packageInfo.versionCode);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.setScreenWidth(metrics.widthPixels);
        info.setScreenHeight(metrics.heightPixels);
        info.setDensity(metrics.density);
        info.setDensityDpi(metrics.densityDpi);
        info.setFromApp(fromApp);
        info.setChannel(channel);
        info.setCreateTimes(System.currentTimeMillis());
        return info;
    }
}
