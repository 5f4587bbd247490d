/*
 * Casts an incoming error to Throwable and passes it to GroupTourOrderModel.handleVisitorError, so
 * it can serve as an RxJava Func1 whose result is whatever that method returns. It keeps no state,
 * so the static initializer builds one instance and getInstance hands the same object to every
 * caller. Each method first asks PatchProxy whether a patch takes over, and if so returns the
 * PatchProxy.accessDispatch result instead of running its own body.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorHandler implements Func1 {
    /**
     * Static hook given to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorHandler instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "61183653187bdf8ccd70994bf444f2b1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "61183653187bdf8ccd70994bf444f2b1", new Class[0], void.class);
        } else {
            instance = new ErrorHandler();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1bcb6af58104ddd1855ae6c0e8e22d4e", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1bcb6af58104ddd1855ae6c0e8e22d4e", new Class[0], Func1.class) : instance;
    }

    public final Object call(Object e) {
        // A non-Throwable argument fails the cast with ClassCastException before
        // handleVisitorError runs, while null passes the cast unchanged.
        return PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "38522b0cf6cf1e95e244f6a74644eca1", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "38522b0cf6cf1e95e244f6a74644eca1", new Class[]{Object.class}, Object.class) : GroupTourOrderModel.handleVisitorError((Throwable) e);
    }
}
