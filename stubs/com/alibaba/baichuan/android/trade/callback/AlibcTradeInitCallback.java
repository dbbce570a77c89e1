// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeInitCallback, written from this app's callers.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
