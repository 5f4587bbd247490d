/*
 * Static helpers for the hotel purchase flow. They pick the promotion that lowers a total the
 * most, turn epoch milliseconds into yyyy-MM-dd strings and day Dates fixed to GMT+8, format cent
 * amounts, and find the DayStock entry nearest a time. toDate chains formatDate into parseDate, so
 * a parse failure surfaces there as null. The methods share no state, and the constructor holds
 * only the patch check.
 */
package com.meituan.android.travel.buy.hotelx.utils;

import com.meituan.android.travel.buy.hotelx.block.hotelday.wighet.HotelXExposePriceStockView;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.common.utils.PriceFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class HotelPriceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HotelPriceUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a909a5f477d1be9c7ea83702b935168a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a909a5f477d1be9c7ea83702b935168a", new Class[0], Void.TYPE);
        }
    }

    // Index of the available promotion with the lowest resulting total, or -1 if none applies.
    public static int findBestPromotionIndex(int i, int i2, List<TravelHotelXPromotionData> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), list}, null, changeQuickRedirect, true, "a2b2ad35aa88234701ebc2a36d99af0e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), list}, null, changeQuickRedirect, true, "a2b2ad35aa88234701ebc2a36d99af0e", new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Integer.TYPE)).intValue();
        }
        // i3 is the full price, i times quantity i2. Each promotion's saving is its discountPrice
        // times the smaller of canBuyNum and i2. Example: i=500 and i2=3 give 1500. A promotion
        // with discountPrice 100 and canBuyNum 2 saves 200 (total 1300), while one with 80 and
        // canBuyNum 5 saves 240 (total 1260), so the second is chosen.
        int i3 = i * i2;
        int i4 = i3;
        int i5 = -1;
        if (!ListUtils.isEmpty(list)) {
            for (int i6 = 0; i6 < list.size(); i6++) {
                if (list.get(i6).available) {
                    int i7 = list.get(i6).canBuyNum > i2 ? list.get(i6).discountPrice * i2 : list.get(i6).discountPrice * list.get(i6).canBuyNum;
                    // The comparison is strict and starts from i4 = i3. A promotion saving zero or
                    // less is never picked, and on equal totals the earlier index stays.
                    if (i4 > i3 - i7) {
                        i5 = i6;
                        i4 = i3 - i7;
                    }
                }
            }
        }
        return i5;
    }

    public static String formatDate(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "fb9948e0daa1152a2b5a14d6c18a9535", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "fb9948e0daa1152a2b5a14d6c18a9535", new Class[]{Long.TYPE}, String.class);
        }
        // A new formatter is made per call and fixed to GMT+8 regardless of the device zone. For
        // example, j = 0 gives 1970-01-01, because midnight UTC is 08:00 in GMT+8.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the boxed long is
        // formatted directly.
        return simpleDateFormat.format(Long.valueOf(j));
    }

    public static Date toDate(long j) {
        // Drops the time of day by formatting to a GMT+8 day string and parsing it back with
        // DateUtils.ymdFormatter. The result's zone follows that formatter, and the result is null
        // when parsing fails.
        return PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "6dfb60ca7063ee0f201c07deb59c32b7", 4611686018427387904L, new Class[]{Long.TYPE}, Date.class) ? (Date) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "6dfb60ca7063ee0f201c07deb59c32b7", new Class[]{Long.TYPE}, Date.class) : parseDate(formatDate(j));
    }

    public static Date parseDate(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "e2a0985debfa1b8a9edd893c5d6a7238", 4611686018427387904L, new Class[]{String.class}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "e2a0985debfa1b8a9edd893c5d6a7238", new Class[]{String.class}, Date.class);
        }
        try {
            // Returns null instead of throwing on text the formatter rejects, so callers must
            // check for null.
            return DateUtils.ymdFormatter.parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    // Price is given in cents.
    public static String formatPrice(long j) {
        // Divides by 100.0 before formatting; for example, 12345 becomes 123.45 for
        // PriceFormatUtils.formatPrice.
        return PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "554fb6f22f9c5197ee3d0e4a1e63a68b", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "554fb6f22f9c5197ee3d0e4a1e63a68b", new Class[]{Long.TYPE}, String.class) : PriceFormatUtils.formatPrice(j / 100.0d);
    }

    public static int findClosestIndexToTime(long j, List<HotelXExposePriceStockView.DayStock> list) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), list}, null, changeQuickRedirect, true, "84931877a1d3583766790c9e6d2edb75", 4611686018427387904L, new Class[]{Long.TYPE, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(j), list}, null, changeQuickRedirect, true, "84931877a1d3583766790c9e6d2edb75", new Class[]{Long.TYPE, List.class}, Integer.TYPE)).intValue();
        } else if (ListUtils.isEmpty(list)) {
            // -1 marks an empty list; otherwise some index in range is returned.
            return -1;
        } else {
            int i = 0;
            int size = list.size();
            // Linear scan that keeps the smallest distance so far in j2 and its index in i2. Every
            // entry's stocks must be non-null. Example: stock dates 100, 300 and 500 with j = 350
            // give distances 250, 50 and 150, so index 1 is returned.
            long j2 = Long.MAX_VALUE;
            int i2 = 0;
            while (i < size) {
                long abs = Math.abs(list.get(i).stocks.date - j);
                // The strict < keeps the first of equally close entries. On a miss, abs is reset
                // to j2 so the assignment below carries the best distance forward.
                if (abs < j2) {
                    i2 = i;
                } else {
                    abs = j2;
                }
                i++;
                j2 = abs;
            }
            return i2;
        }
    }

    public static int findClosestIndexToDate(Date date, List<HotelXExposePriceStockView.DayStock> list) {
        long time;
        if (PatchProxy.isSupport(new Object[]{date, list}, null, changeQuickRedirect, true, "1f114a07f7707f2cd578c2ca21b21025", 4611686018427387904L, new Class[]{Date.class, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{date, list}, null, changeQuickRedirect, true, "1f114a07f7707f2cd578c2ca21b21025", new Class[]{Date.class, List.class}, Integer.TYPE)).intValue();
        } else if (ListUtils.isEmpty(list)) {
            return -1;
        } else {
            // date must be non-null; its milliseconds play the role that j plays in
            // findClosestIndexToTime.
            long time2 = date.getTime();
            int i = 0;
            int size = list.size();
            long j = Long.MAX_VALUE;
            int i2 = 0;
            while (i < size) {
                // An entry without stocks is measured by its price field instead of a stock date,
                // so it still takes part in the scan.
                if (list.get(i).stocks == null) {
                    time = Math.abs(list.get(i).price - time2);
                } else {
                    time = Math.abs(list.get(i).stocks.date - time2);
                }
                // Same tie rule as findClosestIndexToTime: the strict < keeps the earliest index,
                // and the else branch carries the best distance forward.
                if (time < j) {
                    i2 = i;
                } else {
                    time = j;
                }
                i++;
                j = time;
            }
            return i2;
        }
    }
}
