// Stand-in for the Alibaba Baichuan trade SDK's OpenType, written from this app's callers.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
