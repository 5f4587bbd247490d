/*
 * Holds calendar data in three static maps keyed by day strings: prices, counts and holiday names.
 * loadHolidays and setPriceData each clear their maps and refill them from their input. The
 * getters hand back the same map objects, so readers see whatever the last load wrote, and any
 * change a reader makes alters the shared state. getDateRange turns a set of day keys into the
 * earliest and latest parsed times. The state is static, so a later load replaces what an earlier
 * caller set.
 */
package com.meituan.android.travel.utils;

import com.meituan.android.travel.reserve.TravelCalendarHoliday;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CalendarHolidayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a day key to a price; filled only by setPriceData.
     */
    private static HashMap<String, Double> priceMap;
    /**
     * Maps a day key to the integer passed in updated_data to setPriceData.
     */
    private static HashMap<String, Integer> countMap;
    private static HashMap<String, String> holidayNameMap;

    static {
        // The maps are created here unless a patch takes over the initializer; the later methods
        // use them without null checks.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0f23ff64156c0a5542e1c67be8d646e5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0f23ff64156c0a5542e1c67be8d646e5", new Class[0], void.class);
        } else {
            priceMap = new HashMap<>();
            countMap = new HashMap<>();
            holidayNameMap = new HashMap<>();
        }
    }

    public CalendarHolidayUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c23a1ad89bd9d544c0c756f4b6e1a035", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c23a1ad89bd9d544c0c756f4b6e1a035", new Class[0], void.class);
        }
    }

    public static void loadHolidays(List<TravelCalendarHoliday.CalendarHoliday> holidays) {
        if (PatchProxy.isSupport(new Object[]{holidays}, null, changeQuickRedirect, true, "b1182785532b306ab373f48bad16d8ef", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holidays}, null, changeQuickRedirect, true, "b1182785532b306ab373f48bad16d8ef", new Class[]{List.class}, void.class);
            return;
        }
        // Cleared before the emptiness check, so a null or empty list leaves no holiday names at
        // all.
        holidayNameMap.clear();
        if (!CollectionUtils2.isEmpty(holidays)) {
            holidayNameMap.putAll(getHolidayRange(holidays));
        }
    }

    /**
     * Replaces both maps together: a null or empty argument leaves its map empty rather than
     * keeping old entries. putAll copies the entries, so later changes to the argument maps do not
     * reach these maps.
     */
    public static void setPriceData(Map<String, Double> priceMapIn, Map<String, Integer> updated_data) {
        if (PatchProxy.isSupport(new Object[]{priceMapIn, updated_data}, null, changeQuickRedirect, true, "5d371f19cbce45e24062c6012d66847d", 4611686018427387904L, new Class[]{Map.class, Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceMapIn, updated_data}, null, changeQuickRedirect, true, "5d371f19cbce45e24062c6012d66847d", new Class[]{Map.class, Map.class}, void.class);
            return;
        }
        priceMap.clear();
        countMap.clear();
        if (!CollectionUtils2.isEmpty(priceMapIn)) {
            priceMap.putAll(priceMapIn);
        }
        if (!CollectionUtils2.isEmpty(updated_data)) {
            countMap.putAll(updated_data);
        }
    }

    /**
     * Returns the live static map, not a copy. The next setPriceData clears it in place, which
     * also empties any reference a caller kept.
     */
    public static HashMap<String, Double> getPriceMap() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "54b1f935d2f0f5c8a105c90d6339dac7", 4611686018427387904L, new Class[0], HashMap.class) ? (HashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "54b1f935d2f0f5c8a105c90d6339dac7", new Class[0], HashMap.class) : priceMap;
    }

    public static HashMap<String, Integer> getCountMap() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2fb541722cd6c25f0743c932d6831654", 4611686018427387904L, new Class[0], HashMap.class) ? (HashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2fb541722cd6c25f0743c932d6831654", new Class[0], HashMap.class) : countMap;
    }

    /**
     * Returns {earliest, latest} as epoch milliseconds, or null for a null or empty set or when
     * any key fails to parse with TravelDateUtils.ymdFormatter. For keys whose parsed times are t1
     * < t2 < t3, in any iteration order, the result is {t1, t3}; a single key gives the same time
     * twice.
     */
    public static long[] getDateRange(Set<String> keys) {
        if (PatchProxy.isSupport(new Object[]{keys}, null, changeQuickRedirect, true, "c94816cef324aa6aff03aab0d8bd475a", 4611686018427387904L, new Class[]{Set.class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{keys}, null, changeQuickRedirect, true, "c94816cef324aa6aff03aab0d8bd475a", new Class[]{Set.class}, long[].class);
        }
        if (keys == null || keys.isEmpty()) {
            return null;
        }
        long[] dateRanage = new long[2];
        long start = -1, end = -1;
        Iterator<String> itr = keys.iterator();
        while (itr.hasNext()) {
            String key = itr.next();
            try {
                Date date = TravelDateUtils.ymdFormatter.parse(key);
                // start begins at -1 as a marker that nothing has been seen yet, so the first
                // parsed date always sets it.
                if (start < 0 || date.getTime() < start) {
                    start = date.getTime();
                }
                if (date.getTime() > end) {
                    end = date.getTime();
                }
            } catch (ParseException e) {
                return null;
            }
        }
        dateRanage[0] = start;
        dateRanage[1] = end;
        return dateRanage;
    }

    public static HashMap<String, String> getHolidayNameMap() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "79d044fb40ab1dc0a7b27c58d5909569", 4611686018427387904L, new Class[0], HashMap.class) ? (HashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "79d044fb40ab1dc0a7b27c58d5909569", new Class[0], HashMap.class) : holidayNameMap;
    }

    /**
     * Flattens each holiday's item list into one map from item.day to item.message. Null items are
     * skipped; the outer elements and their inner lists are dereferenced without checks. When two
     * items share a day, the later one in list order wins: two entries for one day with messages A
     * then B leave B.
     */
    private static HashMap<String, String> getHolidayRange(List<TravelCalendarHoliday.CalendarHoliday> run) {
        if (PatchProxy.isSupport(new Object[]{run}, null, changeQuickRedirect, true, "1318201d52dfbe4e73ad791dc58b7083", 4611686018427387904L, new Class[]{List.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{run}, null, changeQuickRedirect, true, "1318201d52dfbe4e73ad791dc58b7083", new Class[]{List.class}, HashMap.class);
        }
        int i = 0;
        HashMap<String, String> out = new HashMap<>();
        while (i < run.size()) {
            int j = 0;
            while (j < run.get(i).list.size()) {
                TravelCalendarHoliday.HolidayItem item = run.get(i).list.get(j);
                if (item != null) {
                    out.put(item.day, item.message);
                }
                j++;
            }
            i++;
        }
        return out;
    }
}
