/*
 * Stateless Action0 that, when run, calls TravelTicketSubmitModel.startSharkPushCountdown. A
 * single shared instance is created when the class loads and is returned by getInstance.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ClearSubmitAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ClearSubmitAction INSTANCE;

    /**
     * Takes no input and holds no state, so running it again just calls startSharkPushCountdown
     * again.
     */
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0bbe894d5fcfb1b0f9a58e035eb2901", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0bbe894d5fcfb1b0f9a58e035eb2901", new Class[0], Void.TYPE);
        } else {
            TravelTicketSubmitModel.startSharkPushCountdown();
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc7ce86a988cf4a68d41f36dcfb348ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc7ce86a988cf4a68d41f36dcfb348ea", new Class[0], Void.TYPE);
        } else {
            // Assigned once in the static initializer. If that initializer is redirected, INSTANCE
            // stays null and getInstance returns null.
            INSTANCE = new ClearSubmitAction();
        }
    }

    /**
     * Returns the shared instance instead of a new one, so all callers get the same object.
     */
    public static Action0 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "26765e870f31db2149c77928880a30fa", 4611686018427387904L, new Class[0], Action0.class)) {
            return (Action0) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "26765e870f31db2149c77928880a30fa", new Class[0], Action0.class);
        } else {
            return INSTANCE;
        }
    }
}
