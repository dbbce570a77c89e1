// Stand-in for the Alibaba Baichuan trade SDK's AlibcBasePage, written from this app's callers.
package com.alibaba.baichuan.android.trade.page;

/**
 * A Taobao page, known by its URL.
 */
public abstract class AlibcBasePage {

    private final String mUrl;

    protected AlibcBasePage(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
