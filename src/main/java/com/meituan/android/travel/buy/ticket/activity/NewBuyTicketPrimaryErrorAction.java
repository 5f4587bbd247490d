/*
 * RxJava error callback that moves the held ticket fragment to state 2 whenever the stream it is
 * subscribed to fails.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NewBuyTicketPrimaryErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelNewBuyTicketBaseFragment host;

    public NewBuyTicketPrimaryErrorAction(TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment) {
        this.host = travelNewBuyTicketBaseFragment;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "c66f53ae0ed6861e33329a3806747649", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "c66f53ae0ed6861e33329a3806747649", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Every Throwable leads to the same state 2; the error itself is not inspected, logged or
        // rethrown.
        this.host.setState(2);
    }
}
