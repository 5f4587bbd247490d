/*
 * Groups the price/stock response, the user cache and a holiday map keyed by string as public
 * mutable fields with no behaviour. CacheHolder lets an owner expose and replace one such
 * instance.
 */
package com.meituan.android.travel.buy.ticket.activity.helper;

import android.support.annotation.Nullable;

import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;

import java.util.Map;

public final class CalendarCacheData {

    public TicketCalendarPriceStockResponseData priceStockData;

    public BuyUserCacheData userCacheData;

    public Map<String, HolidayBean.Holiday> holidays;

    public interface CacheHolder {
        /**
         * May return null, so callers must handle a missing cache.
         */
        @Nullable
        CalendarCacheData getCache();

        void setCache(CalendarCacheData calendarCacheData);
    }
}
