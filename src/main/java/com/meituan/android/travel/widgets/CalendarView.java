/*
 * Each instance draws the month monthOffset months after startTime's month, and refresh clears and
 * rebuilds its rows. Days before startTime's own day are disabled and gray, and days from it on
 * are black and tappable. A tap stores the day in the static currentCalendar, rebuilds this view
 * and hands the listener a copy. Other instances read the same currentCalendar but show a new pick
 * only on their own next refresh.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Calendar;

/**
 * One month as a grid of days, a row per week from Sunday. Days before the first selectable day
 * cannot be picked; the picked day, shared by every month of the list, is currentCalendar.
 */
public class CalendarView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnDateSelectListener {
        void onDateSelected(Calendar calendar);
    }

    /**
     * The picked day; time 0 when none is picked.
     */
    public static final Calendar currentCalendar = Calendar.getInstance();

    static {
        // Time 0 marks "nothing picked", and refresh checks for it before comparing days.
        currentCalendar.setTimeInMillis(0);
    }

    private final long startTime;
    private int monthOffset;
    private int currentNum;
    private OnDateSelectListener listener;

    public CalendarView(Context context, long startTime, int monthOffset) {
        super(context);
        setOrientation(VERTICAL);
        this.startTime = startTime;
        this.monthOffset = monthOffset;
        refresh();
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setOnDateSelectedChangeListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The offset is only stored here; the grid changes on the next refresh.
     */
    public void setMonthOffset(int monthOffset) {
        this.monthOffset = monthOffset;
    }

    private Calendar firstDay() {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(startTime);
        // Day 1 is set before adding months, so a startTime on the 31st with offset 1 gives the
        // 1st of the next month instead of a clamped day such as the 28th.
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        first.add(Calendar.MONTH, monthOffset);
        return first;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Compares only year and day of year, so the time of day is ignored.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Builds the days of the month again.
     */
    public void refresh() {
        removeAllViews();
        Calendar first = firstDay();
        // start is startTime's day at midnight. Otherwise the start day's own cell, also at
        // midnight, would come before a start at 09:00 and be disabled.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Blank cells before day 1, since DAY_OF_WEEK counts from Sunday as 1. A month starting on
        // a Friday (6) gets 5 blanks.
        int lead = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        LinearLayout row = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            dayView.setPadding(0, padding, 0, padding);
            if (cell >= lead) {
                final Calendar day = (Calendar) first.clone();
                day.set(Calendar.DAY_OF_MONTH, cell - lead + 1);
                dayView.setText(String.valueOf(cell - lead + 1));
                // There is no upper bound; every day from the start day on can be picked.
                boolean enabled = !day.before(start);
                dayView.setEnabled(enabled);
                dayView.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
                // The time-0 check keeps the epoch day from matching when nothing is picked.
                if (currentCalendar.getTimeInMillis() != 0 && sameDay(day, currentCalendar)) {
                    dayView.setSelected(true);
                    dayView.setBackgroundColor(0xFF06C1AE);
                    dayView.setTextColor(Color.WHITE);
                }
                if (enabled) {
                    dayView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The shared pick is written before refresh so the rebuild highlights
                            // this day; the old cells, including this one, are removed.
                            currentCalendar.setTimeInMillis(day.getTimeInMillis());
                            refresh();
                            if (listener != null) {
                                // The listener gets a clone, so changing it leaves both day and
                                // currentCalendar unchanged.
                                listener.onDateSelected((Calendar) day.clone());
                            }
                        }
                    });
                }
            }
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // fill the last week so its days keep their column widths
        while (row != null && row.getChildCount() < 7) {
            // Fillers are 1px-tall blanks with weight 1. A last row with 3 days gets 4 of them,
            // which keeps each day at a seventh of the width.
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
    }
}
