/*
 * highlightDays clears the months column, then walks from the first of the start day's month up to
 * the month of the last highlighted day. For each month it adds a yyyy-MM title and a grid of week
 * rows built by addMonth. Each grid begins with blank cells for the weekdays before day 1. A tap
 * on a day in the range wraps that date in a new DayCard with an enabled CardModel and passes it
 * to the listener.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.model.CardModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A bottom popup calendar of the highlighted days, month by month, a week to a row. A tap on a
 * highlighted day goes to the day listener; the other days cannot be picked.
 */
public class CalendarPopupWindow extends FadePopupWindow {
    private static final int HIGHLIGHT_COLOR = 0xFF06C1AE;
    private final OnDayClickListener dayClickListener;
    private final LinearLayout months;

    public CalendarPopupWindow(Context context, OnDayClickListener dayClickListener) {
        super(context);
        this.dayClickListener = dayClickListener;
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(months, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f));
        params.gravity = Gravity.BOTTOM;
        setContentView(scrollView, params);
    }

    /** Shows the months from the start day on, with the days from start on highlighted. */
    public void highlightDays(Date start, int days) {
        months.removeAllViews();
        Calendar first = Calendar.getInstance();
        first.setTime(start);
        // Midnight times make every compared calendar, and each date passed to the listener, carry
        // no time of day.
        clearTime(first);
        Calendar last = (Calendar) first.clone();
        // Math.max keeps last on the start day when days is 0 or negative, so the start month is
        // always shown. Starting on the 30th of a 31-day month with days 5 gives last on the 3rd
        // of the next month, so two months are drawn.
        last.add(Calendar.DAY_OF_MONTH, Math.max(0, days - 1));
        Calendar month = (Calendar) first.clone();
        // Beginning at day 1 means a month is included as long as its first day is not after last.
        month.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        while (!month.after(last)) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(titleFormat.format(month.getTime()));
            months.addView(title);
            addMonth(month, first, last);
            month.add(Calendar.MONTH, 1);
        }
    }

    private void addMonth(Calendar month, Calendar first, Calendar last) {
        Calendar day = (Calendar) month.clone();
        // Blank cells before day 1. DAY_OF_WEEK is 1 for Sunday, so a month starting on a
        // Wednesday (4) gets 3 blanks.
        int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // Seven cells to a row: 3 blanks plus 31 days make 34 cells in 5 rows, and the last row
        // holds 6. The row is created at cell 0, so it is set before first use.
        for (int cell = 0; cell < lead + daysInMonth; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                months.addView(row);
            }
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setMinHeight((int) (40 * getContext().getResources().getDisplayMetrics().density));
            // Zero width with weight 1 splits each row's width evenly among its cells.
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // Blank cells get no text and no click listener.
            if (cell < lead) {
                continue;
            }
            // Each cell needs its own copy, because the click listener keeps it after the loop has
            // moved on.
            final Calendar date = (Calendar) day.clone();
            date.set(Calendar.DAY_OF_MONTH, cell - lead + 1);
            view.setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
            // The range is inclusive, so both the first and the last day can be tapped.
            boolean enabled = !date.before(first) && !date.after(last);
            view.setTextColor(enabled ? HIGHLIGHT_COLOR : Color.GRAY);
            if (enabled) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dayClickListener != null) {
                            // The listener expects a DayCard, so a new one is built carrying just
                            // this date and a model with its day number.
                            DayCard dayCard = new DayCard(getContext());
                            dayCard.calendar = date;
                            CardModel model = new CardModel();
                            model.setEnabled(true);
                            model.setDayText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
                            dayCard.model = model;
                            dayClickListener.onClick(dayCard);
                        }
                    }
                });
            }
        }
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Shows the calendar over the anchor's window. */
    public void showPopup(View anchor) {
        show(anchor);
    }
}
