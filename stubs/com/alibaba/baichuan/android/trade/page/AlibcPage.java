// Stand-in for the Alibaba Baichuan trade SDK's AlibcPage, written from this app's callers.
package com.alibaba.baichuan.android.trade.page;

/**
 * A page given by its URL.
 */
public class AlibcPage extends AlibcBasePage {

    public AlibcPage(String url) {
        super(url);
    }
}
