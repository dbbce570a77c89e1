package com.elvetec.calendar;

/**
 * 月历事件, month 从 0 开始
 */
public interface OnCalendarClickListener {

    /**
     * 选中某天
     */
    void onClickDate(int year, int month, int day);

    /**
     * 翻到某月
     */
    void onPageChange(int year, int month, int day);
}
