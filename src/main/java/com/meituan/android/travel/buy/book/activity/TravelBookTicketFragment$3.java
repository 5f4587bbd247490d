package com.meituan.android.travel.buy.book.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error handler for the primary data load. Every Throwable leads to page state 2, and the error
 * itself is not inspected.
 */
public final class TravelBookTicketFragment$3 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelBookTicketFragment fragment;

    @Override
    public final void call(Object obj) {
        Throwable th = (Throwable) obj;
        if (!PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "7c3745e3fad2c6e1b7f08f63e175c9cb", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            this.fragment.setPageState(2);
        } else {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "7c3745e3fad2c6e1b7f08f63e175c9cb", new Class[]{Throwable.class}, Void.TYPE);
        }
    }

    public TravelBookTicketFragment$3(TravelBookTicketFragment travelBookTicketFragment) {
        this.fragment = travelBookTicketFragment;
    }
}
