/*
 * Passes a time value, boxed as Long, to GroupTourOrderModel.getYear and returns its result, as an
 * RxJava Func1. The static initializer creates the single shared instance that getInstance
 * returns. Every method first checks PatchProxy and returns a patch's dispatched result when there
 * is one.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class LongMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static LongMapper instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "74a936fbde8480bb692f9efb1ecc9f52", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "74a936fbde8480bb692f9efb1ecc9f52", new Class[0], void.class);
        } else {
            instance = new LongMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d6e0e14c8ca6f62c23e429bfe4aceb16", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d6e0e14c8ca6f62c23e429bfe4aceb16", new Class[0], Func1.class) : instance;
    }

    public final Object call(Object time) {
        // Only a Long passes the cast: a value such as 1000 boxed as Integer throws
        // ClassCastException, whereas 1000L reaches getYear.
        return PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "2cbece2f819816e75424e898e7c4d8a4", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "2cbece2f819816e75424e898e7c4d8a4", new Class[]{Object.class}, Object.class) : GroupTourOrderModel.getYear((Long) time);
    }
}
