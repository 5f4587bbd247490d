/*
 * Provides the first step of the holiday stream in TicketCombineModel.getObsList. Used with map,
 * it turns the current time in milliseconds into a calendar year through
 * TicketCombineModel.getYearOf, and that year then decides which holidays are fetched. The only
 * instance is made at class load and shared through getInstance.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class YearOfTimestampFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static YearOfTimestampFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "46037aa1bcdb1306525a6cf01aab52ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "46037aa1bcdb1306525a6cf01aab52ad", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new YearOfTimestampFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0efd54f22951e4ab9c36725f670abe79", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0efd54f22951e4ab9c36725f670abe79", new Class[0], Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "3bbaaef358b2cbea9cf1c9dcea7107ad", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "3bbaaef358b2cbea9cf1c9dcea7107ad", new Class[]{Object.class}, Object.class);
        }
        // The input must be a non-null Long. The year is read in DateUtils.chinaTimeZone, not in
        // the device's own time zone.
        return TicketCombineModel.getYearOf((Long) value);
    }
}
