/*
 * Rx error callback whose body only asks the runtime redirect whether to take over; with no
 * redirect the call returns without touching the throwable.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error callback. Without a dispatched replacement the throwable is dropped and nothing is
 * reported.
 */
public final class BuyTicketErrorIgnoreAction implements Action1<Throwable> {
    /**
     * Static redirect slot; while isSupport reports false, call does nothing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "b5678457cb2443fa71146f35092f0588", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "b5678457cb2443fa71146f35092f0588", new Class[]{Throwable.class}, Void.TYPE);
        }
    }
}
