/*
 * Casts an incoming error to Throwable and hands it to GroupTourOrderModel.handleHolidayError,
 * returning that method's result, so it can be used wherever RxJava expects a Func1. The class
 * holds no per-call data, so one instance made in the static initializer is shared through
 * getInstance. Every method checks PatchProxy first and, when a patch claims the call, returns the
 * dispatched result instead.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorMapper implements Func1 {
    /**
     * Static hook given to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorMapper instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dcbe78896e942ffdd74dfdafd74b2380", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dcbe78896e942ffdd74dfdafd74b2380", new Class[0], void.class);
        } else {
            instance = new ErrorMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1bbf3e3691d9c5b5077e8c2a35fe6a70", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1bbf3e3691d9c5b5077e8c2a35fe6a70", new Class[0], Func1.class) : instance;
    }

    public final Object call(Object e) {
        // The cast comes before handleHolidayError runs, so an argument that is not a Throwable
        // throws ClassCastException here.
        return PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "0cf54974beea8e4eb93aa3a435420e23", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "0cf54974beea8e4eb93aa3a435420e23", new Class[]{Object.class}, Object.class) : GroupTourOrderModel.handleHolidayError((Throwable) e);
    }
}
