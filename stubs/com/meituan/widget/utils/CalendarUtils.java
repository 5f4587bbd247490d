package com.meituan.widget.utils;

import java.util.Calendar;

/**
 * Stands in for CalendarUtils of the shared widget library of the larger app.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** How many days a month adapter lets the user pick. */
    public enum SelectMode {
        NONE, SINGLE
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Calendar a, Calendar b) {
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }
}
