/*
 * Stateless Func1 that turns a raw push payload of bytes into whatever
 * TravelTicketSubmitModel.parseSharkPushOrder returns for it. A single shared instance is built
 * when the class loads and is returned by getInstance.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SubmitBytesMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SubmitBytesMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "47392d46c52c6d3081149994738825fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "47392d46c52c6d3081149994738825fe", new Class[0], Void.TYPE);
        } else {
            // Created once in the static initializer. Every getInstance call that is not
            // redirected returns this same object.
            INSTANCE = new SubmitBytesMapper();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e080c83234e5ba9591fc83e52d965be", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e080c83234e5ba9591fc83e52d965be", new Class[0], Func1.class);
        } else {
            return INSTANCE;
        }
    }

    /**
     * obj must be a byte[] or null, and any other type makes the cast throw ClassCastException.
     * What a null or malformed array produces is decided by parseSharkPushOrder.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "31880a678c7d597c9d3b6a43e073d1db", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "31880a678c7d597c9d3b6a43e073d1db", new Class[]{Object.class}, Object.class);
        } else {
            return TravelTicketSubmitModel.parseSharkPushOrder((byte[]) obj);
        }
    }
}
