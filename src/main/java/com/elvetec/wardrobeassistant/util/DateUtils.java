/*
 * Turns a month number given as text, from 1 to 12, into its Chinese name; any other value throws.
 */
package com.elvetec.wardrobeassistant.util;

/**
 * 日期工具
 */
public class DateUtils {

    private static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    /**
     * "03" or "3" gives 三月.
     */
    public static String getChineseMonthForNumberMonth(String month) {
        return MONTHS[Integer.parseInt(month.trim()) - 1];
    }
}
