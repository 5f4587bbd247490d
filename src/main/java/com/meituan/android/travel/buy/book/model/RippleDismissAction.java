/*
 * A stateless Rx Action0 whose call() runs TicketBookOrderModel.stopSharkListening(). It is handed
 * out as one instance, built when the class initializes. Each entry point lets PatchProxy take the
 * call first.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class RippleDismissAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Other instances can be built, but with no fields they behave the same as INSTANCE.
     */
    public RippleDismissAction() {
    }

    /**
     * Set only by the static block below, which runs at class initialization, so getInstance()
     * keeps returning that one object.
     */
    private static RippleDismissAction INSTANCE;
    public static Action0 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fc04a3e52124f2282bc405ff6d4809a3", 4611686018427387904L, new Class[0], Action0.class) ? (Action0) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fc04a3e52124f2282bc405ff6d4809a3", new Class[0], Action0.class) : INSTANCE;
    }

    @Override
    public final void call() {
        // When PatchProxy takes this branch, the call goes to PatchProxy.accessDispatch and
        // stopSharkListening() is skipped here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8685b82708ab69e8d6f3e37aaac0ea8a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8685b82708ab69e8d6f3e37aaac0ea8a", new Class[0], Void.TYPE);
        } else {
            TicketBookOrderModel.stopSharkListening();
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "63039b7da302597020cfac2f79dd952a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "63039b7da302597020cfac2f79dd952a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new RippleDismissAction();
        }
    }
}
