// Stand-in for the Alibaba Baichuan trade SDK's AlibcTaokeParams, written from this app's callers.
package com.alibaba.baichuan.android.trade.model;

/**
 * Taoke (affiliate) ids; the plain stand-in SDK only keeps them.
 */
public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
