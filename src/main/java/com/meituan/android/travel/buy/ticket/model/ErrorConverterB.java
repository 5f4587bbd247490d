/*
 * Turns a thrown error into an ordinary value for an RxJava chain. call casts its argument to
 * Throwable and returns what TicketBuyDataModel.holidayErrorFallback produces from it. The class
 * keeps no per-call state, so one instance is built in the static initializer and shared through
 * getInstance.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorConverterB implements rx.functions.Func1 {
    /**
     * Shared by all PatchProxy.isSupport checks below. A reported patch replaces the method body
     * with the value from accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorConverterB INSTANCE;

    static {
        // INSTANCE is set only when PatchProxy does not take over this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c707e213319e8dcff7f808a7c3886f33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c707e213319e8dcff7f808a7c3886f33", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorConverterB();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "db7fe28c8028845f9401086fd3c0c7ea", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "db7fe28c8028845f9401086fd3c0c7ea", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object th) {
        // Anything other than a Throwable fails the cast with ClassCastException, so this belongs
        // only where errors are delivered.
        return PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "8f7a1db499f00a367a2b29727a13336d", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "8f7a1db499f00a367a2b29727a13336d", new Class[]{Object.class}, Object.class) : TicketBuyDataModel.holidayErrorFallback((Throwable) th);
    }
}
