/*
 * Gathers the primary form response, the price calendar, visitor data, a selected day and a
 * holiday map into one object. Each getter walks its chain of nested fields and returns null as
 * soon as one link is missing. getStocks and getVisitors also return null whenever
 * ListUtils.isEmpty flags the list, so any non-null list they return has passed that check.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

public class TravelHotelXCombineBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HotelXPrimaryResponse primaryData;
    public TravelHotelXPriceCalendar priceCalendar;
    public VisitorResponseData visitorData;
    public long selectedDay;
    public HashMap<String, HolidayBean.Holiday> stringHolidayHashMap;

    public TravelHotelXCombineBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36ec96429bde5db2b2f1f9cddb15199b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36ec96429bde5db2b2f1f9cddb15199b", new Class[0], Void.TYPE);
        }
    }

    public final HotelXPrimaryResponse.BuyFormData getBuyFormData() {
        // Yields null when primaryData is missing; otherwise it returns primaryData.data as it is,
        // which may itself be null.
        return (this.primaryData == null || this.primaryData.data == null) ? null : this.primaryData.data;
    }

    public final List<TravelHotelXStocks> getStocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47dfa86ccf04851e68ae38f74cfc372b", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47dfa86ccf04851e68ae38f74cfc372b", new Class[0], List.class);
        }
        // For example, a calendar whose stocks list has zero entries gives null here, not an empty
        // list.
        return (this.priceCalendar == null || ListUtils.isEmpty(this.priceCalendar.stocks)) ? null : this.priceCalendar.stocks;
    }

    public final List<TravelContactsData> getVisitors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8394d18dbd2ac65235b6db89881d6e90", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8394d18dbd2ac65235b6db89881d6e90", new Class[0], List.class);
        } else if (this.visitorData == null || this.visitorData.data == null || ListUtils.isEmpty(this.visitorData.data.visitors)) {
            // Reached when any link is missing: visitorData, its data, or a visitors list that
            // ListUtils.isEmpty flags.
            return null;
        } else {
            return this.visitorData.data.visitors;
        }
    }

}
