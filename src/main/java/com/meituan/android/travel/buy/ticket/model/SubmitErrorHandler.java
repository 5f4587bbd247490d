/*
 * Stateless Func1 that maps an error to the value returned by
 * TravelTicketSubmitModel.sharkPushFallbackOrder. A single shared instance is built when the class
 * loads and is returned by getInstance.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SubmitErrorHandler implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SubmitErrorHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7ce75e986848aabca63a611220763dba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7ce75e986848aabca63a611220763dba", new Class[0], Void.TYPE);
        } else {
            // Created once here. It holds no state, so one object can serve every subscription.
            INSTANCE = new SubmitErrorHandler();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "36d95854465024e7944f9786af817aa9", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "36d95854465024e7944f9786af817aa9", new Class[0], Func1.class);
        } else {
            return INSTANCE;
        }
    }

    /**
     * obj must be a Throwable or null, and other types throw ClassCastException at the cast. The
     * result is whatever sharkPushFallbackOrder builds, and this class adds no handling of its
     * own.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c61f2c6ad86ada31872ecaac48a9a846", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c61f2c6ad86ada31872ecaac48a9a846", new Class[]{Object.class}, Object.class);
        }
        return TravelTicketSubmitModel.sharkPushFallbackOrder((Throwable) obj);
    }
}
