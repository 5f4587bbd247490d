package com.meituan.widget.calendarcard;

import android.content.Context;

import com.meituan.widget.calendarcard.monthcardadapter.MonthCardAdapter;

/**
 * Stands in for MonthAdapterFactory of the shared widget library of the larger app: makes the
 * adapter of each month a calendar shows.
 */
public interface MonthAdapterFactory {
    MonthCardAdapter createMonthAdapter(Context context);
}
