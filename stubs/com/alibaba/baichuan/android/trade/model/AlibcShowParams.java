// Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams, written from this app's callers.
package com.alibaba.baichuan.android.trade.model;

/**
 * How a page is to be shown; the plain stand-in AlibcTrade does not act on it.
 */
public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean flag) {
    }
}
