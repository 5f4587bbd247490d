/*
 * Flattening step in the holiday branch of loadData. flatMap hands it each holiday list returned
 * by the fetch, and it re-emits the list's elements one by one through Observable.from. This way
 * the later null filter and the map reduction see single holidays. It runs after the stream
 * switches to the computation scheduler.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HolidayListToObservable implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A shared instance created in the static block and returned by getInstance to every loadData
     * call.
     */
    private static HolidayListToObservable instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9ad24f001da6e4edc48c02ea1ca6eb5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9ad24f001da6e4edc48c02ea1ca6eb5e", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayListToObservable();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bb8baf37e9cf706e5a515854dd3eee09", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bb8baf37e9cf706e5a515854dd3eee09", new Class[0], rx.functions.Func1.class) : instance;
    }

    public final Object call(Object obj) {
        // The argument is cast to List. A null element passes through here unchanged and is
        // dropped by the next filter.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "382b9767dcaa31afb5d6d1bbf41a52c3", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "382b9767dcaa31afb5d6d1bbf41a52c3", new Class[]{Object.class}, Object.class) : rx.Observable.from((Iterable) ((List) obj));
    }
}
