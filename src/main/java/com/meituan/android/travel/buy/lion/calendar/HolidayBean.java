/*
 * Response model for the holiday query: a result code, a count and a list of dates. Each date
 * carries one or more details, and each detail has a display name, a priority and a type code.
 * @Keep keeps these classes and their fields through code shrinking, so the field names stay as
 * declared.
 */
package com.meituan.android.travel.buy.lion.calendar;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class HolidayBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cnt;
    public List<Holiday> data;
    public int resultCode;

    @Keep
    public static class Holiday {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public String deprecateLater;
        public List<Detail> details;

        @Keep
        public static class Detail {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final int TYPE_DAY_OFF = 1;
            public static final int TYPE_DAY_ON = 2;
            public static final int TYPE_HOLIDAY = 0;
            public String displayName;
            public int holidayType;
            public int priority;
        }
    }
}
