// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK, written from this app's callers.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

/**
 * A plain stand-in: there is nothing to set up, and no real trade.
 */
public final class AlibcTradeSDK {

    private static AlibcTaokeParams sTaokeParams;

    private AlibcTradeSDK() {
    }

    /**
     * Reports onSuccess on the main thread.
     */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    /**
     * Keeps the default taoke parameters until destory().
     */
    public static void setTaokeParams(AlibcTaokeParams taokeParams) {
        sTaokeParams = taokeParams;
    }

    /**
     * Releases what setTaokeParams kept (the name is the SDK's).
     */
    public static void destory() {
        sTaokeParams = null;
    }
}
