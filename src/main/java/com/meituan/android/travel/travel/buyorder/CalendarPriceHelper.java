package com.meituan.android.travel.travel.buyorder;

import android.text.TextUtils;

import com.meituan.android.base.util.PriceFormatter;
import com.meituan.android.travel.model.request.TravelGroupTourCalendarPriceStockData;
import com.meituan.android.travel.reserve.TravelCalendarHoliday;
import com.meituan.android.travel.utils.DateTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.widget.model.CardModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The price calendar of one group tour deal: its dates in order, the price stock of each date
 * (keyed by its yyyy-MM-dd text in DateTimeUtils.TIME_ZONE) and the holidays of the years asked
 * for. A date is on the calendar only when its stock entry has a price; it can be picked only
 * while its stock total is above 0.
 */
public class CalendarPriceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Start of each calendar day, in millis, ascending.
     */
    public List<Long> dates = new ArrayList<>();
    public Map<String, TravelGroupTourCalendarPriceStockData.PriceStock> priceStocks = new HashMap<>();
    public List<TravelCalendarHoliday.CalendarHoliday> holidays;
    /**
     * yyyy-MM-dd text of a holiday to its message, filled from holidays by updateHolidayMap.
     */
    public Map<String, String> holidayMap = new HashMap<>();

    /**
     * Replaces the dates and stocks with the data's. A null data, or one without stocks, leaves
     * the calendar empty.
     */
    public void setPriceStock(TravelGroupTourCalendarPriceStockData data) {
        dates = new ArrayList<>();
        priceStocks = new LinkedHashMap<>();
        if (data == null || data.priceStocks == null) {
            return;
        }
        for (TravelGroupTourCalendarPriceStockData.PriceStock stock : data.priceStocks) {
            if (stock == null || stock.price == null || TextUtils.isEmpty(stock.date)) {
                continue;
            }
            long date = parseDay(stock.date);
            if (date <= 0) {
                continue;
            }
            priceStocks.put(DateTimeUtils.DAY_FORMAT.format(date), stock);
            if (!dates.contains(date)) {
                dates.add(date);
            }
        }
        Collections.sort(dates);
    }

    public boolean isEmpty() {
        return dates.isEmpty();
    }

    /**
     * The stock entry of the day that holds the given millis, or null.
     */
    public TravelGroupTourCalendarPriceStockData.PriceStock getPriceStock(long date) {
        return date > 0 ? priceStocks.get(DateTimeUtils.DAY_FORMAT.format(date)) : null;
    }

    /**
     * Whether the day can be booked: it has a price and its stock total is above 0.
     */
    public boolean isSelectable(long date) {
        TravelGroupTourCalendarPriceStockData.PriceStock stock = getPriceStock(date);
        return stock != null && stock.price != null && stock.stock != null && stock.stock.total > 0;
    }

    /**
     * Rebuilds holidayMap from holidays. Days without text are skipped.
     */
    public void updateHolidayMap() {
        Map<String, String> map = new HashMap<>();
        if (holidays != null) {
            for (TravelCalendarHoliday.CalendarHoliday holiday : holidays) {
                if (holiday == null || holiday.list == null) {
                    continue;
                }
                for (TravelCalendarHoliday.HolidayItem item : holiday.list) {
                    if (item != null && !TextUtils.isEmpty(item.day)) {
                        long day = parseDay(item.day);
                        map.put(day > 0 ? DateTimeUtils.DAY_FORMAT.format(day) : item.day, item.message);
                    }
                }
            }
        }
        holidayMap = map;
    }

    /**
     * The short text shown under a date: its holiday message, else null.
     */
    public String getDateMessage(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        long day = parseDay(date);
        return holidayMap.get(day > 0 ? DateTimeUtils.DAY_FORMAT.format(day) : date);
    }

    /**
     * One card per calendar date for the month calendar: the adult price, the remaining stock and
     * the holiday; days without stock are shown but cannot be picked.
     */
    public Map<Calendar, CardModel> getDatePriceMap() {
        Map<Calendar, CardModel> map = new LinkedHashMap<>();
        for (Long date : dates) {
            TravelGroupTourCalendarPriceStockData.PriceStock stock = getPriceStock(date);
            Calendar day = Calendar.getInstance(DateTimeUtils.TIME_ZONE);
            day.setTimeInMillis(date);
            CardModel card = new CardModel();
            card.setDayText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            card.setPriceText("¥" + PriceFormatter.format(stock.price.adult));
            card.setEnabled(isSelectable(date));
            if (stock.stock != null) {
                card.setCountText(stock.stock.total > 0 ? String.valueOf(stock.stock.total) : null);
            }
            card.setHolidayText(getDateMessage(stock.date));
            map.put(day, card);
        }
        return map;
    }

    /**
     * Start of the day of a yyyy-MM-dd text in DateTimeUtils.TIME_ZONE, or -1 when it cannot be
     * read. Plain millis are taken as they are.
     */
    static long parseDay(String text) {
        if (TextUtils.isDigitsOnly(text)) {
            return Long.parseLong(text);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(DateTimeUtils.TIME_ZONE);
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return -1L;
        }
    }
}
