package com.meituan.widget.interfaces;

import com.meituan.widget.calendarcard.daycard.DayCard;

/**
 * Stands in for OnDayClickListener of the shared widget library of the larger app: a pickable day
 * was tapped.
 */
public interface OnDayClickListener {
    void onClick(DayCard dayCard);
}
