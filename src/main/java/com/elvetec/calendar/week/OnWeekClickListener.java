package com.elvetec.calendar.week;

/**
 * 星期点击事件
 */

public interface OnWeekClickListener {

    /**
     * 点击
     */
    void onClickDate(int year, int month, int day);


}
