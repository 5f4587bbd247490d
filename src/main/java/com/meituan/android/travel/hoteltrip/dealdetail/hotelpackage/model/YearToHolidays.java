/*
 * Second step of the holiday branch in loadData, used by flatMap after MillisToYear. Each year
 * becomes the holiday request built by HotelHolidayModel.holidaysOfYear. The lists that request
 * emits then switch to the computation scheduler, are flattened by HolidayListToObservable,
 * filtered by HolidayNotNull and reduced into one map.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stateless adapter shared by every loadData call. It forwards a year to
 * HotelHolidayModel.holidaysOfYear, which requests that year and the next.
 */
public final class YearToHolidays implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static block and returned by getInstance to every caller.
     */
    private static YearToHolidays instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "940a20dd4e52da3dfac409bb04ef04dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "940a20dd4e52da3dfac409bb04ef04dd", new Class[0], Void.TYPE);
        } else {
            instance = new YearToHolidays();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "032acad91d8f0fba2eb163995bc3444e", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "032acad91d8f0fba2eb163995bc3444e", new Class[0], rx.functions.Func1.class) : instance;
    }

    public final Object call(Object obj) {
        // The Integer year comes from getYear. If the request fails, the error travels down the
        // branch until onErrorReturn turns it into a null holiday map.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f342bb16f63f813fb88b38dbdd10649d", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f342bb16f63f813fb88b38dbdd10649d", new Class[]{Object.class}, Object.class) : HotelHolidayModel.holidaysOfYear((Integer) obj);
    }
}
