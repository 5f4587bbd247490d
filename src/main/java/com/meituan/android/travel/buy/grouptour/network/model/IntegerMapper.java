/*
 * Turns a year, boxed as Integer, into whatever GroupTourOrderModel.getHolidays returns for it,
 * exposed as an RxJava Func1. One shared stateless instance is built in the static initializer and
 * returned by getInstance. Each method lets PatchProxy run a patch instead when one is reported.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class IntegerMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static IntegerMapper instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f8191eb0764195e30fa09b2e6a9af7e0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f8191eb0764195e30fa09b2e6a9af7e0", new Class[0], void.class);
        } else {
            instance = new IntegerMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "99cb765aaf9538b5037884ca69ae4144", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "99cb765aaf9538b5037884ca69ae4144", new Class[0], Func1.class) : instance;
    }

    public final Object call(Object year) {
        // The cast accepts only Integer: a boxed Long such as 2024L is not widened and throws
        // ClassCastException, while 2024 boxed as Integer reaches getHolidays.
        return PatchProxy.isSupport(new Object[]{year}, this, changeQuickRedirect, false, "0ba55ebede92313059f9ce8ee8263f27", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{year}, this, changeQuickRedirect, false, "0ba55ebede92313059f9ce8ee8263f27", new Class[]{Object.class}, Object.class) : GroupTourOrderModel.getHolidays((Integer) year);
    }
}
