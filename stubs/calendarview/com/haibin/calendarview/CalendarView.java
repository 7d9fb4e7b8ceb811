// Stand-in for com.haibin.calendarview.CalendarView (not served): a month grid with range selection
// (tap the first day, then the last), month paging and month/year change callbacks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final int curYear, curMonth;
    private int showYear, showMonth;
    private int minRange = 1, maxRange = Integer.MAX_VALUE;
    private Calendar start, end;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        showYear = curYear = now.get(java.util.Calendar.YEAR);
        showMonth = curMonth = now.get(java.util.Calendar.MONTH) + 1;
        String[] week = {"S", "M", "T", "W", "T", "F", "S"};
        for (int r = 0; r < 7; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (r == 0) {
                    cell.setText(week[c]);
                } else {
                    cells[(r - 1) * 7 + c] = cell;
                    cell.setOnClickListener(v -> onDayTapped((Calendar) v.getTag()));
                }
            }
            addView(row);
        }
        render();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    /** Range mode: a selection spans minRange to maxRange days, both ends included. */
    public void setSelectRange(int minRange, int maxRange) {
        this.minRange = minRange;
        this.maxRange = maxRange;
        start = end = null;
        render();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /**
     * smoothScroll is ignored and the month changes at once in this stub, unlike the library's
     * CalendarView, which animates the page change when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
    }

    /** Every day from the first to the last of a finished selection; empty until both are tapped. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (start == null || end == null) return days;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(start.getTimeInMillis());
        while (c.getTimeInMillis() <= end.getTimeInMillis()) {
            days.add(new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        render();
        if (monthListener != null) monthListener.onMonthChange(year, month);
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
    }

    private void onDayTapped(Calendar day) {
        if (day == null) return;
        if (start == null || end != null || day.getTimeInMillis() < start.getTimeInMillis()) {
            start = day;
            end = null;
        } else {
            long days = Math.round((day.getTimeInMillis() - start.getTimeInMillis()) / 86400000d) + 1;
            // An end day outside minRange and maxRange is silently ignored here. The library
            // instead reports it through its range listener's out-of-range callback.
            if (days < minRange || days > maxRange) return;
            end = day;
        }
        render();
    }

    private void render() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int length = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int d = i - offset + 1;
            Calendar day = d >= 1 && d <= length ? new Calendar(showYear, showMonth, d) : null;
            cells[i].setTag(day);
            cells[i].setText(day == null ? "" : String.valueOf(d));
            long t = day == null ? 0 : day.getTimeInMillis();
            boolean edge = day != null && ((start != null && t == start.getTimeInMillis()) || (end != null && t == end.getTimeInMillis()));
            boolean inside = day != null && start != null && end != null && t > start.getTimeInMillis() && t < end.getTimeInMillis();
            cells[i].setBackgroundColor(edge ? Color.parseColor("#3F7BF6") : inside ? Color.parseColor("#D8E4FD") : Color.TRANSPARENT);
        }
    }
}
