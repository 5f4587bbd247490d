package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Days of the travel pages: in China's time zone and written yyyy-MM-dd.
 */
public final class TravelDateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+8");
    public static final SimpleDateFormat ymdFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        ymdFormatter.setTimeZone(TIME_ZONE);
    }

    private TravelDateUtils() {
    }

    /**
     * The start of the day written yyyy-MM-dd; -1 for an empty or malformed text.
     */
    public static long parseToMillis(String day) {
        if (TextUtils.isEmpty(day)) {
            return -1L;
        }
        try {
            synchronized (ymdFormatter) {
                return ymdFormatter.parse(day).getTime();
            }
        } catch (ParseException e) {
            return -1L;
        }
    }
}
