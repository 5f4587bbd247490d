package com.meituan.widget.interfaces;

import com.meituan.widget.calendarcard.daycard.DayCard;

/**
 * Stands in for OnDayInterceptListener of the shared widget library of the larger app: asked first
 * when a day is tapped; true keeps the tap from selecting the day.
 */
public interface OnDayInterceptListener extends CalendarCallback {
    boolean onClick(DayCard dayCard);
}
