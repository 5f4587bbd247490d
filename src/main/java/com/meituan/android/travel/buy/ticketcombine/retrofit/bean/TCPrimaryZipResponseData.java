/*
 * Holder that gathers the booking-requirements reply, the calendar price-stock reply, the visitor
 * data and a string-keyed holiday map into one object. Every field starts null, so each one must
 * be null-checked before use.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit.bean;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class TCPrimaryZipResponseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TCBookRequireResponseData bookRequireData = null;
    public TCCalendarPriceStockResponseData calendarPriceData = null;
    public VisitorResponseData visitorData = null;
    public Map<String, HolidayBean.Holiday> holidays = null;
}
