/*
 * Builds the texts that describe how far ahead a sub-product must be booked and over which dates
 * it is valid, filled from localized string resources. getBookDateText chooses a message by the
 * sub-product's aheadHourType. For type 3 it splits aheadMinutes into a day count and a
 * zero-padded hour and minute through getAheadDay, getAheadHour and getAheadMinutes, called in
 * that order because each takes the previous result. getExpireText turns a date string and a day
 * count into a single-day text or a start-to-end text. Each method first lets PatchProxy answer
 * the call when it reports support, and otherwise runs its own body.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;

public final class BookDateUtils {
    /**
     * Passed to every PatchProxy check in this class, where it decides with the other arguments
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BookDateUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43cbd4425048d37a1752f70069053117", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43cbd4425048d37a1752f70069053117", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for a null sub-product and for any aheadHourType other than 1, 2 or 3. Type 1
     * yields the immediately-usable text whatever the value of selected.
     */
    public static String getBookDateText(Context context, boolean selected, TCBookRequireResponseData.SubProductInfo subProduct) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(selected ? (byte) 1 : 0), subProduct}, null, changeQuickRedirect, true, "8c9dbdc3ed3542a5edad3dcab0a5b6fe", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, TCBookRequireResponseData.SubProductInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Byte(selected ? (byte) 1 : 0), subProduct}, null, changeQuickRedirect, true, "8c9dbdc3ed3542a5edad3dcab0a5b6fe", new Class[]{Context.class, Boolean.TYPE, TCBookRequireResponseData.SubProductInfo.class}, String.class);
        } else if (subProduct == null) {
            return null;
        } else {
            if (subProduct.aheadHourType == 1) {
                return context.getString(R.string.trip_travel__buy_order_book_date_immediately_usable);
            } else if (subProduct.aheadHourType == 2) {
                // Type 2 needs a positive aheadMinutes and otherwise falls through to null. The
                // total is split into whole hours and leftover minutes, and a part that is zero is
                // passed as empty value and unit strings. So 150 gives "2" hours and "30" minutes,
                // while 120 gives "2" hours and empty minute strings.
                if (subProduct.aheadMinutes > 0) {
                    long hours = subProduct.aheadMinutes / 60;
                    long mins = subProduct.aheadMinutes - (hours * 60);
                    String hoursTimeUnit = "";
                    String hoursTime = "";
                    if (hours > 0) {
                        hoursTimeUnit = context.getString(R.string.trip_travel__buy_order_book_date_hour_unit);
                        hoursTime = String.valueOf(hours);
                    }
                    String minsTimeUnit = "";
                    String minsTime = "";
                    if (mins > 0) {
                        minsTimeUnit = context.getString(R.string.trip_travel__buy_order_book_date_second_unit);
                        minsTime = String.valueOf(mins);
                    }
                    // The four arguments fill the format in this order: hour value, hour unit,
                    // minute value, minute unit.
                    return context.getString(R.string.trip_travel__buy_order_book_date_hours_usable, hoursTime, hoursTimeUnit, minsTime, minsTimeUnit);
                }
                return null;
            } else if (subProduct.aheadHourType == 3) {
                String aheadHour = null;
                String aheadMin = null;
                int aheadDay = 0;
                // The day, hour and minute parts are computed only when not selected. No selected
                // path reads them, so there aheadHour and aheadMin stay null and aheadDay stays 0.
                if (!selected) {
                    // Worked example for 2000 minutes: aheadDay is 1, the hour is 14 and the
                    // minute is 40, formatted as "14" and "40".
                    aheadDay = getAheadDay(subProduct.aheadMinutes);
                    int aheadHour2 = getAheadHour(aheadDay, subProduct.aheadMinutes);
                    int aheadMin2 = getAheadMinutes(aheadDay, aheadHour2, subProduct.aheadMinutes);
                    aheadHour = String.format("%02d", new Object[]{Integer.valueOf(aheadHour2)});
                    aheadMin = String.format("%02d", new Object[]{Integer.valueOf(aheadMin2)});
                }
                // Without notes, a selected item reads as immediately usable. Otherwise the text
                // is the day-and-time tip followed by the fixed warning-only suffix.
                if (TextUtils.isEmpty(subProduct.aheadNotes)) {
                    if (selected) {
                        return context.getString(R.string.trip_travel__buy_order_book_date_immediately_usable);
                    }
                    StringBuilder builder = new StringBuilder();
                    // A day count that is not positive takes the variant without a day number, and
                    // that includes the -1 produced when aheadMinutes is 0.
                    if (aheadDay > 0) {
                        builder.append(String.format(context.getResources().getString(R.string.trip_travel__ticket_combine_ahead_day_warning_tips_1), new Object[]{String.valueOf(aheadDay), aheadHour, aheadMin}));
                    } else {
                        builder.append(String.format(context.getResources().getString(R.string.trip_travel__ticket_combine_ahead_day_warning_tips_2), new Object[]{aheadHour, aheadMin}));
                    }
                    return builder.append(context.getResources().getString(R.string.trip_travel__ticket_combine_ahead_day_warning_only)).toString();
                } else if (selected) {
                    return subProduct.aheadNotes;
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (aheadDay > 0) {
                        builder.append(String.format(context.getResources().getString(R.string.trip_travel__ticket_combine_ahead_day_warning_tips_1), new Object[]{String.valueOf(aheadDay), aheadHour, aheadMin}));
                    } else if (aheadDay == 0) {
                        builder.append(String.format(context.getResources().getString(R.string.trip_travel__ticket_combine_ahead_day_warning_tips_2), new Object[]{aheadHour, aheadMin}));
                    }
                    return builder.append(", ").append(subProduct.aheadNotes).toString();
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Counts whole days minus one, rounded up, with the division done in float. 2000 minutes gives
     * ceil(1.39 - 1) = 1, exactly 1440 gives 0, and 0 gives -1.
     */
    private static int getAheadDay(int aheadMinutes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(aheadMinutes)}, null, changeQuickRedirect, true, "effcc43ed1de83389b59f95abd3d811d", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(aheadMinutes)}, null, changeQuickRedirect, true, "effcc43ed1de83389b59f95abd3d811d", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        return (int) Math.ceil((((float) aheadMinutes) / 1440.0f) - 1.0d);
    }

    /**
     * Subtracts aheadMinutes from (aheadDay + 1) whole days, truncates the rest to hours and
     * clamps the result at 0. For day 1 and 2000 minutes, (2880 - 2000) / 60 = 14.67, which
     * becomes 14.
     */
    private static int getAheadHour(int aheadDay, int aheadMinutes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(aheadDay), new Integer(aheadMinutes)}, null, changeQuickRedirect, true, "98ae9d3a9664f94e9ffaa02a3b9884d6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(aheadDay), new Integer(aheadMinutes)}, null, changeQuickRedirect, true, "98ae9d3a9664f94e9ffaa02a3b9884d6", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int aheadHour = (int) ((((((aheadDay + 1) * 24) * 60) - aheadMinutes) * 1.0d) / 60.0d);
        return aheadHour < 0 ? 0 : aheadHour;
    }

    /**
     * Removes the whole hours from the same remainder to give the leftover minutes, clamped at 0.
     * For day 1, hour 14 and 2000 minutes, 2880 - 2000 - 840 = 40.
     */
    private static int getAheadMinutes(int aheadDay, int aheadHour, int aheadMinutes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(aheadDay), new Integer(aheadHour), new Integer(aheadMinutes)}, null, changeQuickRedirect, true, "faed7881308d769d3845a2c8086eec8e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(aheadDay), new Integer(aheadHour), new Integer(aheadMinutes)}, null, changeQuickRedirect, true, "faed7881308d769d3845a2c8086eec8e", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int aheadMin = (aheadDay + 1) * 24 * 60 - aheadMinutes - aheadHour * 60;
        return aheadMin < 0 ? 0 : aheadMin;
    }

    /**
     * An empty or null bookDate returns the choose-a-date prompt. A days value that is not
     * positive returns null, and a date whose parsed millis are not above 0 returns the empty
     * string.
     */
    public static String getExpireText(Context context, String bookDate, int days) {
        if (PatchProxy.isSupport(new Object[]{context, bookDate, new Integer(days)}, null, changeQuickRedirect, true, "5cf17ee29e871ab131a9550585d9dd44", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, bookDate, new Integer(days)}, null, changeQuickRedirect, true, "5cf17ee29e871ab131a9550585d9dd44", new Class[]{Context.class, String.class, Integer.TYPE}, String.class);
        } else if (TextUtils.isEmpty(bookDate)) {
            return context.getString(R.string.trip_travel__buy_order_book_date_please_choose_date);
        } else {
            if (days <= 0) {
                return null;
            }
            // expireDateLong holds the parsed start and bookDateLong the last day of the range.
            // bookDateLong stays 0 when parsing fails, and the check below turns that into an
            // empty result.
            long bookDateLong = 0;
            long expireDateLong = DateUtils.parseToMillis(bookDate);
            String start = null;
            if (expireDateLong > 0) {
                start = DateUtils.formatInChina(expireDateLong, 8, new SimpleDateFormat("MM月dd日"));
                // The last day is the start plus days - 1 whole days, computed in long so large
                // counts cannot overflow int. For days of 3 it lands 2 × 86400000 ms after the
                // start.
                bookDateLong = ((days - 1) * 86400000L) + expireDateLong;
            }
            if (bookDateLong <= 0) {
                return "";
            }
            // A single day shows only the start. More days show the start and the last day, the
            // last day formatted by DateUtils.monthDayChineseFormatter.
            if (days == 1) {
                return String.format(context.getResources().getString(R.string.trip_travel__buy_order_book_expire_day), new Object[]{start});
            }
            return String.format(context.getResources().getString(R.string.trip_travel__buy_order_book_expire_dates), new Object[]{start, DateUtils.monthDayChineseFormatter.format(bookDateLong)});
        }
    }
}
