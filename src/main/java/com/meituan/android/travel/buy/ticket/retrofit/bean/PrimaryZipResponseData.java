/*
 * Bundles the results of several order-page requests in one object: booking requirements, calendar
 * prices, visitors, order levels, holidays keyed by string, package products and cached user data.
 * Every field starts as null.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;

import java.util.Map;

public class PrimaryZipResponseData {

    public BookRequireResponseData bookRequireData;

    public TicketCalendarPriceStockResponseData calendarPriceData;

    public VisitorResponseData visitorData;

    public OrderLevelResponseData orderLevelData;

    public Map<String, HolidayBean.Holiday> holidays;

    public PackageProductResponseData packageProductData;

    public BuyUserCacheData cacheData;

    /**
     * A field stays null until its request's result is set, so each consumer must null-check the
     * field it reads.
     */
    public PrimaryZipResponseData() {
        bookRequireData = null;
        calendarPriceData = null;
        visitorData = null;
        orderLevelData = null;
        holidays = null;
        packageProductData = null;
        cacheData = null;
    }
}
