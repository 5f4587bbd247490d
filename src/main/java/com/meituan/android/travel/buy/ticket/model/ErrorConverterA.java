/*
 * Turns a thrown error into an ordinary value for an RxJava chain. call casts its argument to
 * Throwable and returns whatever TicketBuyDataModel.orderLevelErrorFallback builds from it. The
 * class holds no per-call state, so the static initializer creates one instance and getInstance
 * hands out that same object.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorConverterA implements rx.functions.Func1 {
    /**
     * Passed to every PatchProxy.isSupport check in this class. When a check reports a patch, the
     * method's own body is skipped and the result of accessDispatch is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorConverterA INSTANCE;

    static {
        // INSTANCE is assigned only on the path where PatchProxy does not take over this
        // initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a2a4564cb802f26fd8c763148ab9b68a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a2a4564cb802f26fd8c763148ab9b68a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorConverterA();
        }
    }

    /**
     * Callers get the shared instance here rather than constructing one.
     */
    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c477eb010bc4ad9b10191bef0a9f036b", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c477eb010bc4ad9b10191bef0a9f036b", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object th) {
        // The argument must be a Throwable; any other object fails the cast with
        // ClassCastException before the fallback is reached.
        return PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "73261714c64f7ce10cfa121fbdafafd8", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "73261714c64f7ce10cfa121fbdafafd8", new Class[]{Object.class}, Object.class) : TicketBuyDataModel.orderLevelErrorFallback((Throwable) th);
    }
}
