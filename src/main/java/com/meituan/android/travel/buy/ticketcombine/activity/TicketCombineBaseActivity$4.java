package com.meituan.android.travel.buy.ticketcombine.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Every emitted value triggers validateAndSubmit on the activity. The argument is never read, so
 * its type and content do not matter.
 */
public final class TicketCombineBaseActivity$4 implements Action1<Object> {
    /**
     * Change Quick Redirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TicketCombineBaseActivity activity;

    public TicketCombineBaseActivity$4(TicketCombineBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(final Object tickewtViewSelect) {
        if (PatchProxy.isSupport(new Object[]{tickewtViewSelect}, this, changeQuickRedirect, false, "32af8baede2ff7b541a44817bd30cc18", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tickewtViewSelect}, this, changeQuickRedirect, false, "32af8baede2ff7b541a44817bd30cc18", new Class[]{Object.class}, Void.TYPE);
        } else {
            TicketCombineBaseActivity.validateAndSubmit(this.activity);
        }
    }
}
