// Stand-in for the larger app's date helpers.
package com.meituan.android.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtils {

    private static final String YEAR_MONTH_DAY = "yyyy-MM-dd";

    private DateTimeUtils() {
    }

    /** How many whole units the duration holds. */
    public static int getDifferenceInTimeUnit(long duration, long unit) {
        return unit == 0 ? 0 : (int) (duration / unit);
    }

    /** "yyyy-MM-dd" of the time. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(YEAR_MONTH_DAY, Locale.CHINA).format(new Date(millis));
    }

    public static String getYearMonthDayFormatDate(long millis) {
        return formatDate(millis);
    }

    /** The day a "yyyy-MM-dd" text names, at 00:00; the epoch when the text does not parse. */
    public static Date getYearMonthDay(String text) {
        try {
            return new SimpleDateFormat(YEAR_MONTH_DAY, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(com.meituan.android.time.ServerTime.currentTimeMillis());
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
