// Stand-in for the larger app's date formats.
package com.meituan.android.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public enum DateFormats {
    /** Month and day, as a calendar cell shows them: "05-01". */
    CALENDAR_DATE("MM-dd"),
    DATE("yyyy-MM-dd"),
    DATE_TIME("yyyy-MM-dd HH:mm");

    private final String pattern;

    DateFormats(String pattern) {
        this.pattern = pattern;
    }

    public String formatDate(long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
