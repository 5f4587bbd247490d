/*
 * Error handler for the holiday branch of loadData, plugged into onErrorReturn. Any Throwable from
 * earlier in that branch (getting the year, the fetch, flattening, filtering or reducing) is
 * mapped to the value of HotelHolidayModel.emptyOnError, which is null. As a result, zip still
 * pairs the price/stock response with a holiday value instead of failing the whole load.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorToEmptyMap implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One instance is built in the static block and handed out by getInstance. The class has no
     * instance fields, so sharing it across loads carries no per-call state.
     */
    private static ErrorToEmptyMap instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "162610e1c8f15d66d85eef325e34a731", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "162610e1c8f15d66d85eef325e34a731", new Class[0], Void.TYPE);
        } else {
            instance = new ErrorToEmptyMap();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8777a7b0d7cf3e6f573ea5e6e73d95b4", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8777a7b0d7cf3e6f573ea5e6e73d95b4", new Class[0], rx.functions.Func1.class) : instance;
    }

    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cded7e98fe74aeacd639b70a9391fe44", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cded7e98fe74aeacd639b70a9391fe44", new Class[]{Object.class}, Object.class) : HotelHolidayModel.emptyOnError((Throwable) obj);
    }
}
