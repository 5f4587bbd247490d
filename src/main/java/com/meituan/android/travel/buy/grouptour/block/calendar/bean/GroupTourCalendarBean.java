/*
 * Plain data holder for a group-tour calendar: holidays in a map keyed by string, the list of
 * price-and-stock entries, an integer travel type and booking extras.
 */
package com.meituan.android.travel.buy.grouptour.block.calendar.bean;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class GroupTourCalendarBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, HolidayBean.Holiday> holidays;
    public List<GroupTourPriceStockBean.PriceStocksBean> priceStocksBeans;
    public int travelType;
    public BookExt bookExt;

    public GroupTourCalendarBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c69a4772768f53ece628126b0cdad90", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c69a4772768f53ece628126b0cdad90", new Class[0], Void.TYPE);
        } else {
            // travelType defaults to 1. If a patch is registered in changeQuickRedirect, the call
            // goes to the patch and this branch is skipped, so the field stays 0 unless the patch
            // sets it.
            this.travelType = 1;
        }
    }
}
