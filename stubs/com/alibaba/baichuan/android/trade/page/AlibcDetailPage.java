// Stand-in for the Alibaba Baichuan trade SDK's AlibcDetailPage, written from this app's callers.
package com.alibaba.baichuan.android.trade.page;

/**
 * The item page of a Taobao item id.
 */
public class AlibcDetailPage extends AlibcBasePage {

    public AlibcDetailPage(String itemId) {
        super("https://item.taobao.com/item.htm?id=" + itemId);
    }
}
