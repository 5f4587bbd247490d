/*
 * Error callback for the subscription in BookingSessionLoader.loadData; it passes each throwable
 * it receives to deliverError for the loader it was created with.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorDeliverAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loader whose model receives the error event; it is fixed at construction and a new action is
     * made for each loadData call.
     */
    private final BookingSessionLoader loader;

    public ErrorDeliverAction(BookingSessionLoader loader2) {
        this.loader = loader2;
    }

    public static Action1<Object> create(BookingSessionLoader loader2) {
        if (PatchProxy.isSupport(new Object[]{loader2}, null, changeQuickRedirect, true, "b17f620f7a42ef360a8ab93abbb2e6fd", 4611686018427387904L, new Class[]{BookingSessionLoader.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{loader2}, null, changeQuickRedirect, true, "b17f620f7a42ef360a8ab93abbb2e6fd", new Class[]{BookingSessionLoader.class}, Action1.class);
        }
        return new ErrorDeliverAction(loader2);
    }

    /**
     * subscribe passes only a Throwable to its error callback, so the cast holds; deliverError
     * turns it into a status -1 SessionEvent.
     */
    public final void call(Object t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "a8021b2685698ec0bbd3bef974187b26", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "a8021b2685698ec0bbd3bef974187b26", new Class[]{Object.class}, Void.TYPE);
        } else {
            BookingSessionLoader.deliverError(this.loader, (Throwable) t);
        }
    }
}
