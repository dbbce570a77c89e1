/*
 * A month calendar that pages sideways, one month per page, and tracks a single selected date
 * shared by every page. The pager has a fixed range of months with the month of construction in
 * the middle. A page index and a year and month convert both ways through monthAt and showDate.
 * Every selection, whether tapped, jumped to or reached by a page change, goes through select.
 * select stores the date in the mSel fields, redraws every live page and notifies the listener.
 */
package com.elvetec.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvetec.calendar.OnCalendarClickListener;

import java.util.Calendar;

/**
 * 左右滑动切换月份的月历, 今天所在月份居中, 前后各 600 个月
 */
public class MonthCalendarView extends ViewPager {

    /**
     * With 1200 pages and the construction month at page 600, the calendar reaches 600 months back
     * and 599 months forward.
     */
    private static final int COUNT = 1200;
    private static final int MIDDLE = COUNT / 2;
    private static final int SELECT_COLOR = 0xFF9A6C5C;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mBaseYear;
    private final int mBaseMonth;
    /**
     * Shared by every MonthView. Each page compares its own year and month against these when
     * drawing, so at most one page shows a selection.
     */
    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;
    /**
     * 翻页后要选中的日期
     */
    private int mPendingDay = 1;
    private OnCalendarClickListener mListener;

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        mBaseYear = mSelYear = today.get(Calendar.YEAR);
        mBaseMonth = mSelMonth = today.get(Calendar.MONTH);
        mSelDay = today.get(Calendar.DAY_OF_MONTH);
        setAdapter(new MonthAdapter());
        // The page listener is added only after this jump, so the first page keeps today's day
        // selected and does not reset to the 1st.
        setCurrentItem(MIDDLE, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Calendar month = monthAt(position);
                // Reads the pending day and resets it to 1. A day requested through showDate lands
                // on the new page, and a plain swipe selects the 1st.
                int day = mPendingDay;
                mPendingDay = 1;
                if (mListener != null) {
                    // A page change sends onPageChange first, then onClickDate through select.
                    mListener.onPageChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
                }
                select(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
            }
        });
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        mListener = listener;
    }

    /**
     * 跳到下个月, month 为目标月份(从 0 开始, 可为 12)
     */
    public void onClickNextMonth(int year, int month, int day) {
        // Passes straight to showDate, which normalises an out-of-range month, so month 12 becomes
        // January of the following year.
        showDate(year, month, day);
    }

    /**
     * 跳到上个月, month 为目标月份(从 0 开始, 可为 -1)
     */
    public void onClickLastMonth(int year, int month, int day) {
        showDate(year, month, day);
    }

    public void setTodayToView() {
        Calendar today = Calendar.getInstance();
        showDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Jumps to any date. Calendar's default lenient mode normalises the fields first, so month 12,
     * month -1 or a day past the month's end roll into the neighbouring month.
     */
    private void showDate(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, day);
        int y = date.get(Calendar.YEAR);
        int m = date.get(Calendar.MONTH);
        // Counts months from the base. For example, with base month March (2) of year Y, January
        // (0) of Y+1 gives (1)*12 + 0 - 2 + 600 = 610.
        int position = (y - mBaseYear) * 12 + m - mBaseMonth + MIDDLE;
        // On the current page no page change will fire, so the date is selected directly.
        if (position == getCurrentItem()) {
            select(y, m, date.get(Calendar.DAY_OF_MONTH));
        } else {
            // Otherwise the day is stored for onPageSelected, which runs once the smooth scroll
            // settles on the new page.
            mPendingDay = date.get(Calendar.DAY_OF_MONTH);
            setCurrentItem(position);
        }
    }

    private void select(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
        // Neighbouring pages kept alive by the pager are redrawn too, so a selection that moved
        // off them is cleared.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
        // Fires for programmatic selections as well as taps.
        if (mListener != null) {
            mListener.onClickDate(year, month, day);
        }
    }

    private Calendar monthAt(int position) {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Lenient month arithmetic. With base month March (2), position 610 gives month 12, which
        // normalises to January of the next year. Day 1 makes DAY_OF_WEEK the weekday of the
        // month's first day.
        month.set(mBaseYear, mBaseMonth + position - MIDDLE, 1);
        return month;
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh view built for its own month. destroyItem removes the view
            // again when the page leaves the pager's window.
            View view = new MonthView(container.getContext(), monthAt(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 一个月的日期格: 首行星期, 其下 6 行 x 7 列, 周日在前
     */
    private class MonthView extends View {

        private final int mYear;
        private final int mMonth;
        /**
         * Column (0 = Sunday … 6 = Saturday) of the month's first day. The draw code and the tap
         * code both use it to map days to cells.
         */
        private final int mFirst;
        private final int mDays;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MonthView(Context context, Calendar month) {
            super(context);
            mYear = month.get(Calendar.YEAR);
            mMonth = month.get(Calendar.MONTH);
            // SUNDAY is the lowest DAY_OF_WEEK value, so the subtraction gives 0 for Sunday up to
            // 6 for Saturday.
            mFirst = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            mDays = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Seven equal rows: row 0 holds the weekday header and rows 1 to 6 hold the days.
            // Seven columns.
            float cellWidth = getWidth() / 7f;
            float cellHeight = getHeight() / 7f;
            mPaint.setColor(Color.GRAY);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEK[i], (i + 0.5f) * cellWidth,
                        cellHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            }
            Calendar today = Calendar.getInstance();
            boolean thisMonth = today.get(Calendar.YEAR) == mYear && today.get(Calendar.MONTH) == mMonth;
            // Day d sits in cell mFirst + d - 1. For example, with the 1st on a Wednesday (mFirst
            // 3), day 10 is cell 12, so column 5 and day row 1. Its centre is 1 + 1 + 0.5 = 2.5
            // cell heights down. The last possible cell, 6 + 31 - 1 = 36, still falls in day row
            // 5.
            for (int day = 1; day <= mDays; day++) {
                int cell = mFirst + day - 1;
                float x = (cell % 7 + 0.5f) * cellWidth;
                float y = (cell / 7 + 1.5f) * cellHeight;
                boolean selected = mYear == mSelYear && mMonth == mSelMonth && day == mSelDay;
                if (selected) {
                    mPaint.setColor(SELECT_COLOR);
                    // The circle is drawn before the number so the white text shows on top of it.
                    canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.4f, mPaint);
                }
                boolean isToday = thisMonth && day == today.get(Calendar.DAY_OF_MONTH);
                mPaint.setColor(selected ? Color.WHITE : isToday ? SELECT_COLOR : Color.DKGRAY);
                // Ascent is negative, so subtracting half of ascent plus descent puts the text's
                // vertical centre on y.
                canvas.drawText(String.valueOf(day), x, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // 滑动时 ViewPager 拦截并发来 CANCEL, 只有点击会收到 UP
            float x = event.getX();
            float y = event.getY();
            // Touches outside the view, or any action other than UP, do not select.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) {
                // This is the inverse of the draw mapping. The header row gives row -1 and so a
                // negative cell. A tap in day row 2, column 5 with mFirst 3 gives cell 12 and day
                // 10.
                int cell = ((int) (y / (getHeight() / 7f)) - 1) * 7 + (int) (x / (getWidth() / 7f));
                int day = cell - mFirst + 1;
                // Header taps and blank cells before the 1st or after the last day fall outside
                // 1..mDays and are ignored.
                if (day >= 1 && day <= mDays) {
                    select(mYear, mMonth, day);
                }
            }
            // Always consumes the event. Otherwise the view would not receive the rest of the
            // gesture after DOWN and would never see the UP.
            return true;
        }
    }
}
