// Stand-in for the Alibaba Baichuan trade SDK's TradeResult, written from this app's callers.
package com.alibaba.baichuan.android.trade.model;

/**
 * Opaque to the app; the plain stand-in never makes one.
 */
public class TradeResult {
}
