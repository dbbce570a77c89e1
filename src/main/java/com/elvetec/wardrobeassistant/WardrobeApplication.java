/*
 * Sets up process-wide services when the app starts, and keeps the channel name and the stored
 * member id and mobile in static fields that any class can read or replace. onCreate runs the
 * shared utilities, logging, preference reads, analytics, the trade SDK and the web kernel in a
 * fixed order, because later steps use values or logging set up by earlier ones.
 */
package com.elvetec.wardrobeassistant;

import android.app.Application;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.elvetec.common.util.AppUtils;
import com.elvetec.common.util.MarketUtil;
import com.elvetec.wardrobeassistant.util.SharedPreferenceHelper;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class WardrobeApplication extends Application {
    /**
     * Read from MarketUtil in onCreate and passed to the analytics init, so it has to be set
     * before initUM runs.
     */
    private static String sChannel;
    private static String sMemberId;
    private static String sMobile;


    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        // The Logger adapter is added before initX5 so that the kernel callback's log call has an
        // adapter to print through.
        initLog();
        SharedPreferenceHelper helper = new SharedPreferenceHelper(this);
        sChannel = MarketUtil.getChannelName(this);
        // Both values are null when the preference key is absent, so readers of getMemberId and
        // getmMobile must handle null.
        sMemberId = helper.getString("memberId", null);
        sMobile = helper.getString("mobile", null);
        initUM();
        initBaiChuan();
        initX5();


    }

    private void initBaiChuan() {
        // Initialization is asynchronous: the taoke parameters are applied only in the success
        // callback, and a failure is ignored, which leaves them unset.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
                AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
                AlibcTradeSDK.setTaokeParams(taokeParams);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }

    private void initX5() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Logger.e("加载内核是否成功:" + isX5);
            }
        });

    }

    private void initUM() {
        UMConfigure.init(this, null, sChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void initLog() {
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("衣橱助手")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    public static String getChannel() {
        return sChannel;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static String getmMobile() {
        return sMobile;
    }

    public static void setmMobile(String mobile) {
        sMobile = mobile;
    }

    public static String getMemberId() {
        return sMemberId;
    }

    /**
     * The setters change only the static copy; nothing here writes the new value back to the
     * preferences.
     */
    public static void setMemberId(String memberId) {
        sMemberId = memberId;
    }
}
