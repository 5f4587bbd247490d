/*
 * Holds the check-in date, one of the core fields for creating a hotelx order; it starts at 0 and
 * changes only through setCheckInDate.
 */
package com.meituan.android.travel.buy.hotelx.controller.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * hotelx订单创建核心字段
 */
public class TravelHotelXCoreSubmitData {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 until setCheckInDate is called, so 0 stands for a date that was never set.
     */
    private long checkInDate;

    public TravelHotelXCoreSubmitData() {
        // When a Robust patch is installed for this constructor, PatchProxy runs the patch
        // instead, and the field keeps Java's default of 0 unless the patch sets it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27eb9e1b2725295efa88258adeab76b6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27eb9e1b2725295efa88258adeab76b6", new Class[0], Void.TYPE);
        } else {
            this.checkInDate = 0;
        }
    }

    /**
     * Stores the value as given, with no range check; an installed patch can replace the
     * assignment entirely.
     */
    public final void setCheckInDate(long checkInDate) {
        if (PatchProxy.isSupport(new Object[]{new Long(checkInDate)}, this, changeQuickRedirect, false, "6a8ec8325a3acc4b5c44aea2ce0a4e54", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(checkInDate)}, this, changeQuickRedirect, false, "6a8ec8325a3acc4b5c44aea2ce0a4e54", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.checkInDate = checkInDate;
        }
    }
}
