/*
 * Success callback for the subscription in BookingSessionLoader.loadData. It forwards the combined
 * SessionEvent to deliverResult, which stores it with setData on the loader.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ResultDeliverAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loader that receives the event; each loadData call creates a new action bound to it.
     */
    private final BookingSessionLoader loader;

    public ResultDeliverAction(BookingSessionLoader loader2) {
        this.loader = loader2;
    }

    public static Action1<Object> create(BookingSessionLoader loader2) {
        if (PatchProxy.isSupport(new Object[]{loader2}, null, changeQuickRedirect, true, "b0a6566fc8e0a35a7ad174ac61a2f75d", 4611686018427387904L, new Class[]{BookingSessionLoader.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{loader2}, null, changeQuickRedirect, true, "b0a6566fc8e0a35a7ad174ac61a2f75d", new Class[]{BookingSessionLoader.class}, Action1.class);
        }
        return new ResultDeliverAction(loader2);
    }

    /**
     * Runs on the main thread because loadData observes there first; the value is the event built
     * by ResultCombiner, whatever its status.
     */
    public final void call(Object t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "8dd62b526456d4494fea1b68c9791d2a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "8dd62b526456d4494fea1b68c9791d2a", new Class[]{Object.class}, Void.TYPE);
        } else {
            BookingSessionLoader.deliverResult(this.loader, (SessionEvent) t);
        }
    }
}
