/*
 * Date helpers that fix calendar calculations to UTC+8 and take "now" from ServerTime, so day
 * boundaries do not follow the device's zone. Shared DateFormatter instances wrap SimpleDateFormat
 * behind synchronized methods and are built once in the static block. daysBetween feeds
 * getRelativeDayName, which feeds formatDay, while startOfDay feeds isSameDay, toCalendar and
 * getDayLabel. Most failures become fixed results (false, 0, null or Integer.MAX_VALUE) rather
 * than exceptions; DateFormatter.parse and divideToInt can still throw. Each method first checks
 * PatchProxy for a registered replacement.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public final class DateUtils {
    /**
     * A fixed offset eight hours east of UTC with no daylight saving, so adding 86400000 ms to a
     * midnight always lands on the next midnight.
     */
    public static TimeZone chinaTimeZone;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * It uses the same pattern as ymdFormatter but is a separate instance, so formatIsoDate locks
     * a different object from callers of ymdFormatter.
     */
    private static DateFormatter isoDateFormatter;
    public static DateFormatter monthDayChineseFormatter;
    public static DateFormatter weekdayFormatter;
    public static DateFormatter ymdFormatter;
    public static DateFormatter dotYmdFormatter;
    public static DateFormatter monthDayFormatter;
    public static DateFormatter fullChineseFormatter;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e9b97e5ef70493fec67d66e328c6254", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e9b97e5ef70493fec67d66e328c6254", new Class[0], Void.TYPE);
        } else {
            // Each formatter stores this zone when it is built. Reassigning chinaTimeZone later
            // does not change the formatters that already exist.
            chinaTimeZone = TimeZone.getTimeZone("GMT+8:00");
            ymdFormatter = new DateFormatter("yyyy-MM-dd", Locale.CHINA, chinaTimeZone);
            dotYmdFormatter = new DateFormatter("yyyy.MM.dd", Locale.CHINA, chinaTimeZone);
            monthDayFormatter = new DateFormatter("MM-dd", Locale.CHINA, chinaTimeZone);
            weekdayFormatter = new DateFormatter("E", Locale.CHINA, chinaTimeZone);
            monthDayChineseFormatter = new DateFormatter("M月d日", Locale.CHINA, chinaTimeZone);
            fullChineseFormatter = new DateFormatter("yyyy年M月dd日", Locale.CHINA, chinaTimeZone);
            isoDateFormatter = new DateFormatter("yyyy-MM-dd", Locale.CHINA, chinaTimeZone);
        }
    }

    public DateUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa6219af37e57cc333288776bb7b1ba2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa6219af37e57cc333288776bb7b1ba2", new Class[0], Void.TYPE);
        }
    }

    public static boolean isToday(String datestr) {
        if (PatchProxy.isSupport(new Object[]{datestr}, null, changeQuickRedirect, true, "ab822c43a9a0ac6d7540aba9a0093119", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{datestr}, null, changeQuickRedirect, true, "ab822c43a9a0ac6d7540aba9a0093119", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Null or empty input is never today. The match is exact text against today's server date
        // rendered as yyyy-MM-dd at UTC+8, so an unpadded single-digit month or day never matches.
        if (TextUtils.isEmpty(datestr)) {
            return false;
        }
        String formatdata = formatInChina(ServerTime.currentTimeMillis(), 8, new SimpleDateFormat("yyyy-MM-dd"));
        if (TextUtils.isEmpty(formatdata)) {
            return false;
        }
        return formatdata.equals(datestr);
    }

    public static boolean isToday(Date date) {
        // Compares the given date with the server's current time by year and day of year at UTC+8.
        return PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, "4599264ecfb44e53439d474c7700fbe8", 4611686018427387904L, new Class[]{Date.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, "4599264ecfb44e53439d474c7700fbe8", new Class[]{Date.class}, Boolean.TYPE)).booleanValue() : isSameDay(new Date(ServerTime.currentTimeMillis()), date);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (PatchProxy.isSupport(new Object[]{date1, date2}, null, changeQuickRedirect, true, "76302ef8b42a1b06ff60b8aedc707f07", 4611686018427387904L, new Class[]{Date.class, Date.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{date1, date2}, null, changeQuickRedirect, true, "76302ef8b42a1b06ff60b8aedc707f07", new Class[]{Date.class, Date.class}, Boolean.TYPE)).booleanValue();
        }
        // Both dates are cut to midnight at UTC+8 before comparing fields 1 (YEAR) and 6
        // (DAY_OF_YEAR). Comparing the year as well stops the same day number in different years
        // from matching.
        Calendar cal1 = startOfDay(date1);
        Calendar cal2 = startOfDay(date2);
        return cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
    }

    public static int daysBetween(long d1, long d2) {
        if (PatchProxy.isSupport(new Object[]{new Long(d1), new Long(d2)}, null, changeQuickRedirect, true, "7896ee543594569897db210e97c67e9b", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(d1), new Long(d2)}, null, changeQuickRedirect, true, "7896ee543594569897db210e97c67e9b", new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE)).intValue();
        }
        try {
            // Each instant is rendered as a yyyy-MM-dd string at UTC+8 and parsed back with
            // ymdFormatter, which gives that day's UTC+8 midnight. The difference of the two
            // midnights divided by 86400000 counts calendar days, not elapsed 24-hour spans.
            // Example: d1 at 23:00 and d2 at 01:00 two mornings later are 26 hours apart but give
            // 2; a d2 earlier than d1 gives a negative count.
            String d3 = formatInChina(d1, 8, new SimpleDateFormat("yyyy-MM-dd"));
            long startTime = ymdFormatter.parse(d3).getTime();
            String d4 = formatInChina(d2, 8, new SimpleDateFormat("yyyy-MM-dd"));
            return (int) ((ymdFormatter.parse(d4).getTime() - startTime) / 86400000L);
        } catch (Exception e) {
            // Any failure yields Integer.MAX_VALUE, which matches no case in getRelativeDayName's
            // switch.
            return Integer.MAX_VALUE;
        }
    }

    public static Calendar toCalendar(long millis) {
        // Returns a Calendar at midnight UTC+8 of the day containing millis; getDayLabel compares
        // these midnights directly.
        return PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, "48e18177ba08258e2e7ae57afd28f5ba", 4611686018427387904L, new Class[]{Long.TYPE}, Calendar.class) ? (Calendar) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, "48e18177ba08258e2e7ae57afd28f5ba", new Class[]{Long.TYPE}, Calendar.class) : startOfDay(new Date(millis));
    }

    private static Calendar startOfDay(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, "522f9449629c3ffb4c63d4d92ef3b0a8", 4611686018427387904L, new Class[]{Date.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, "522f9449629c3ffb4c63d4d92ef3b0a8", new Class[]{Date.class}, Calendar.class);
        }
        // Reads YEAR (1), MONTH (2, zero-based) and DAY_OF_MONTH (5) in the UTC+8 zone. clear()
        // then drops hour, minute, second and millisecond, so set() rebuilds the calendar at that
        // day's midnight in the same zone. Example: 15:30 becomes 00:00 of the same day.
        Calendar cal = Calendar.getInstance(chinaTimeZone);
        cal.setTime(date);
        int year = cal.get(1);
        int month = cal.get(2);
        int day = cal.get(5);
        cal.clear();
        cal.set(year, month, day);
        return cal;
    }

    public static long parseToMillis(String datestr) {
        if (PatchProxy.isSupport(new Object[]{datestr}, null, changeQuickRedirect, true, "9d3140c24286de54e9ee4d6b95f7cc93", 4611686018427387904L, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{datestr}, null, changeQuickRedirect, true, "9d3140c24286de54e9ee4d6b95f7cc93", new Class[]{String.class}, Long.TYPE)).longValue();
        }
        // Null, empty or unparsable input all return 0, so 0 is the failure value.
        if (TextUtils.isEmpty(datestr)) {
            return 0;
        }
        try {
            // A new SimpleDateFormat on each call shares no formatter state between threads. Its
            // zone is UTC+8, so the result is that day's UTC+8 midnight.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(chinaTimeZone);
            return format.parse(datestr).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatDay(long time, SimpleDateFormat dateFormat12h, boolean small) {
        if (PatchProxy.isSupport(new Object[]{new Long(time), dateFormat12h, new Byte((byte) 0)}, null, changeQuickRedirect, true, "6fda97bcebb54889c8ff82b4adef454f", 4611686018427387904L, new Class[]{Long.TYPE, SimpleDateFormat.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time), dateFormat12h, new Byte((byte) 0)}, null, changeQuickRedirect, true, "6fda97bcebb54889c8ff82b4adef454f", new Class[]{Long.TYPE, SimpleDateFormat.class, Boolean.TYPE}, String.class);
        }
        // Gives 今天, 明天 or 后天 when the time falls today, tomorrow or the day after by server time
        // at UTC+8. Any other day returns a weekday such as 周三 from getChineseWeekday.
        String day = getRelativeDayName(time, false);
        if (TextUtils.isEmpty(day)) {
            return getChineseWeekday(time);
        }
        return day;
    }

    public static String formatInChina(long time, int timezoneOffset, SimpleDateFormat format) {
        if (PatchProxy.isSupport(new Object[]{new Long(time), new Integer(8), format}, null, changeQuickRedirect, true, "ead43f27db0a87ceaa71225e7cf3adc5", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, SimpleDateFormat.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time), new Integer(8), format}, null, changeQuickRedirect, true, "ead43f27db0a87ceaa71225e7cf3adc5", new Class[]{Long.TYPE, Integer.TYPE, SimpleDateFormat.class}, String.class);
        }
        // Looks up the zone IDs registered at +8 hours (28800000 ms) and builds a SimpleTimeZone
        // with that fixed offset, named after the first ID. If the platform lists none, the device
        // default zone is used. The passed format is changed in place and keeps this zone after
        // the call.
        String[] ids = TimeZone.getAvailableIDs(8 * 3600000);
        format.setTimeZone(ids.length == 0 ? TimeZone.getDefault() : new SimpleTimeZone(8 * 3600000, ids[0]));
        return format.format(Long.valueOf(time));
    }

    public static String getRelativeDayName(long now, boolean small) {
        if (PatchProxy.isSupport(new Object[]{new Long(now), new Byte(small ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4763ea1be82198595cfe9be3832e0b51", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(now), new Byte(small ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4763ea1be82198595cfe9be3832e0b51", new Class[]{Long.TYPE, Boolean.TYPE}, String.class);
        }
        try {
            // Counts days from the server's today to the given time, so past days give a negative
            // count.
            int daysBetween = daysBetween(ServerTime.currentTimeMillis(), now);
            if (daysBetween >= 0) {
                switch (daysBetween) {
                    case 0:
                        // The small flag selects one-character labels, with an empty string for
                        // the day after tomorrow.
                        return small ? "今" : "今天";
                    case 1:
                        return small ? "明" : "明天";
                    case 2:
                        return small ? "" : "后天";
                }
            }
        } catch (Exception e) {
        }
        // Null covers past days, three or more days ahead and the MAX_VALUE failure value.
        return null;
    }

    public static String getDayLabel(Context context, long now) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(now)}, null, changeQuickRedirect, true, "bd21e6a968093afc560fc061a8b3b86c", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Long(now)}, null, changeQuickRedirect, true, "bd21e6a968093afc560fc061a8b3b86c", new Class[]{Context.class, Long.TYPE}, String.class);
        }
        // Compares midnights rather than raw times, so every moment within a day gets the same
        // label. Because the zone has no daylight saving, adding one or two multiples of 86400000
        // to today's midnight gives exactly the next midnights. Labels come from the context's
        // string resources, and null is returned for any other day.
        long todayCalenderInMillis = toCalendar(ServerTime.currentTimeMillis()).getTimeInMillis();
        long tomorrowCalenderInMillis = todayCalenderInMillis + 86400000;
        long nowCalenderInMillis = toCalendar(now).getTimeInMillis();
        if (nowCalenderInMillis == todayCalenderInMillis) {
            return context.getString(R.string.trip_travel__today);
        }
        if (nowCalenderInMillis == tomorrowCalenderInMillis) {
            return context.getString(R.string.trip_travel__tomorrow);
        }
        if (nowCalenderInMillis == 86400000 + tomorrowCalenderInMillis) {
            return context.getString(R.string.trip_travel__the_day_after_tomorrow);
        }
        return null;
    }

    public static String getChineseWeekday(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "9309785a369ec9209cb957b18f7c35e1", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "9309785a369ec9209cb957b18f7c35e1", new Class[]{Long.TYPE}, String.class);
        }
        // Keeps the last character of the China-locale weekday name and puts 周 in front of it, so
        // a name such as 星期三 becomes 周三.
        String weekChineseDay = weekdayFormatter.format(time);
        return "周" + weekChineseDay.substring(weekChineseDay.length() - 1);
    }

    public static String formatIsoDate(long timeInMills) {
        return PatchProxy.isSupport(new Object[]{new Long(timeInMills)}, null, changeQuickRedirect, true, "486bce1af58fd968c8c71e8210ada92d", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Long(timeInMills)}, null, changeQuickRedirect, true, "486bce1af58fd968c8c71e8210ada92d", new Class[]{Long.TYPE}, String.class) : isoDateFormatter.format(new Date(timeInMills));
    }

    public static int divideToInt(long dividend, long divisor) {
        if (PatchProxy.isSupport(new Object[]{new Long(dividend), new Long(divisor)}, null, changeQuickRedirect, true, "253480dd69e4b4a1c62d8d6ef12a1a04", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(dividend), new Long(divisor)}, null, changeQuickRedirect, true, "253480dd69e4b4a1c62d8d6ef12a1a04", new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Long division truncates toward zero before narrowing to int, so 7/2 gives 3 and -7/2
        // gives -3. A zero divisor throws ArithmeticException, and a quotient outside the int
        // range wraps when cast.
        return (int) (dividend / divisor);
    }

    /**
     * Wraps one SimpleDateFormat with a fixed pattern, locale and zone. Every access is
     * synchronized on the wrapper because SimpleDateFormat holds mutable state while it formats or
     * parses, so threads sharing a static instance take turns.
     */
    public static final class DateFormatter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SimpleDateFormat format;

        public DateFormatter(String pattern, Locale locale, TimeZone timeZone) {
            if (PatchProxy.isSupport(new Object[]{pattern, locale, timeZone}, this, changeQuickRedirect, false, "fd1f5f473c6065eb95bfc655dc50e6bb", 6917529027641081856L, new Class[]{String.class, Locale.class, TimeZone.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{pattern, locale, timeZone}, this, changeQuickRedirect, false, "fd1f5f473c6065eb95bfc655dc50e6bb", new Class[]{String.class, Locale.class, TimeZone.class}, Void.TYPE);
                return;
            }
            this.format = null;
            this.format = new SimpleDateFormat(pattern, locale);
            this.format.setTimeZone(timeZone);
        }

        public final synchronized String format(Date date) {
            return PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "79757783197fbce59bac28516755df58", 4611686018427387904L, new Class[]{Date.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "79757783197fbce59bac28516755df58", new Class[]{Date.class}, String.class) : this.format.format(date);
        }

        public final synchronized String format(long millis) {
            // The millis are boxed as a Long, which SimpleDateFormat.format(Object) accepts as an
            // instant.
            return PatchProxy.isSupport(new Object[]{new Long(millis)}, this, changeQuickRedirect, false, "da9503357ecea01ee8e99968af196388", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, this, changeQuickRedirect, false, "da9503357ecea01ee8e99968af196388", new Class[]{Long.TYPE}, String.class) : this.format.format(Long.valueOf(millis));
        }

        public final synchronized Date parse(String datestr) throws ParseException {
            Date parse;
            if (PatchProxy.isSupport(new Object[]{datestr}, this, changeQuickRedirect, false, "b0afab7aec151f4a8f8bba971f63740a", 4611686018427387904L, new Class[]{String.class}, Date.class)) {
                parse = (Date) PatchProxy.accessDispatch(new Object[]{datestr}, this, changeQuickRedirect, false, "b0afab7aec151f4a8f8bba971f63740a", new Class[]{String.class}, Date.class);
            } else if (TextUtils.isEmpty(datestr)) {
                throw new ParseException("date cannot be empty", 0);
            } else {
                parse = this.format.parse(datestr);
            }
            return parse;
        }
    }
}
