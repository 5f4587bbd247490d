/*
 * Holds the list of TravelHotelXStocks entries read by TravelHotelXCombineBean.getStocks, plus
 * private availableTime and packageId fields that have no accessors here.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelHotelXPriceCalendar implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int availableTime;
    private int packageId;
    /**
     * May be null or empty; getStocks returns null whenever ListUtils.isEmpty flags it.
     */
    public List<TravelHotelXStocks> stocks;

    public TravelHotelXPriceCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02fce4a24b2c40aca7a2f22147953708", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02fce4a24b2c40aca7a2f22147953708", new Class[0], Void.TYPE);
        }
    }
}
