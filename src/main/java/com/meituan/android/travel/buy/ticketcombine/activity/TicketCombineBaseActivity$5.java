package com.meituan.android.travel.buy.ticketcombine.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Every emitted value calls submitOrder directly. Unlike TicketCombineBaseActivity$4, this path
 * does not go through validateAndSubmit.
 */
public final class TicketCombineBaseActivity$5 implements Action1<Object> {
    /**
     * Change Quick Redirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TicketCombineBaseActivity activity;

    public TicketCombineBaseActivity$5(TicketCombineBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(final Object tickewtViewSelect) {
        if (PatchProxy.isSupport(new Object[]{tickewtViewSelect}, this, changeQuickRedirect, false, "42b2662db9e40eae00a65d85a2bb4b46", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tickewtViewSelect}, this, changeQuickRedirect, false, "42b2662db9e40eae00a65d85a2bb4b46", new Class[]{Object.class}, Void.TYPE);
        } else {
            TicketCombineBaseActivity.submitOrder(this.activity);
        }
    }
}
