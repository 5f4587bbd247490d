/*
 * Keeps one shared formatter that writes and reads days as year-month-day, with US-locale digits,
 * in the fixed GMT+8 zone.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Days written yyyy-MM-dd, in China's time zone.
 */
public final class TravelTimeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        // The zone is set once, in class setup, so an instant at 20:00 UTC formats as the
        // following day whatever the device's own zone is.
        DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    private TravelTimeUtils() {
    }
}
