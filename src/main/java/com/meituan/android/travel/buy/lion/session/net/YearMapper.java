/*
 * First map of the holiday branch in BookingSessionLoader.loadData. It turns the server time in
 * milliseconds into a calendar year through yearOf.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class YearMapper implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared stateless instance, set once by the static block.
     */
    private static YearMapper instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "be16213982969734095851c2b3636039", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "be16213982969734095851c2b3636039", new Class[0], Void.TYPE);
        } else {
            instance = new YearMapper();
        }
    }

    public static Func1<Object, Object> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe542b79ab6fb1fba3020cdad50a10f2", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe542b79ab6fb1fba3020cdad50a10f2", new Class[0], Func1.class);
        }
        return instance;
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c6863b9acb2f601be013df089aa1a5cd", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c6863b9acb2f601be013df089aa1a5cd", new Class[]{Object.class}, Object.class);
        }
        // The value is the Long from Observable.just(ServerTime.currentTimeMillis()), and the
        // Integer year returned here feeds YearToHolidays.
        return BookingSessionLoader.yearOf((Long) obj);
    }
}
