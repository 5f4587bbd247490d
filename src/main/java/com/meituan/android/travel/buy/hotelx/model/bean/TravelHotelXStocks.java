/*
 * Holds one price-calendar entry: a date as a long, a stock count and a price, all plain fields.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TravelHotelXStocks implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long date;
    public int stock;
    public int price;

    /**
     * Does nothing beyond the patch check, so an entry that is never filled reads date 0, stock 0
     * and price 0.
     */
    public TravelHotelXStocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12bd9d19c53764771789eb201cff0e9c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12bd9d19c53764771789eb201cff0e9c", new Class[0], Void.TYPE);
        }
    }
}
