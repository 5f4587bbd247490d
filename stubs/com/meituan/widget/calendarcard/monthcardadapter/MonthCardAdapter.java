package com.meituan.widget.calendarcard.monthcardadapter;

import android.content.Context;
import android.view.View;

import com.meituan.widget.calendarcard.CalendarConfig;
import com.meituan.widget.interfaces.CalendarCallback;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.utils.CalendarUtils;

import java.util.Calendar;

/**
 * Stands in for MonthCardAdapter of the shared widget library of the larger app: builds the card
 * of one month and reports taps on its days.
 */
public abstract class MonthCardAdapter {
    protected final Context context;
    public CalendarUtils.SelectMode selectMode = CalendarUtils.SelectMode.SINGLE;
    protected OnDayClickListener onDayClickListener;
    protected CalendarCallback calendarCallback;

    public MonthCardAdapter(Context context) {
        this.context = context;
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public void setCalendarCallback(CalendarCallback calendarCallback) {
        this.calendarCallback = calendarCallback;
    }

    /** The card of the month that starts at month, drawn from config. */
    public abstract View createMonthView(Calendar month, CalendarConfig config);
}
