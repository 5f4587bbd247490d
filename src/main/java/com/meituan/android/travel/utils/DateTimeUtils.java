package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the travel pages: days are in China's time zone and written yyyy-MM-dd.
 */
public final class DateTimeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+8");
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        DAY_FORMAT.setTimeZone(TIME_ZONE);
    }

    private DateTimeUtils() {
    }

    /**
     * Whether the time is on today's date.
     */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance(TIME_ZONE);
        Calendar then = Calendar.getInstance(TIME_ZONE);
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
