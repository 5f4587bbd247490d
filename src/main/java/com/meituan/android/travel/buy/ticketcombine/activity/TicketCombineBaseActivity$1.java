package com.meituan.android.travel.buy.ticketcombine.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener that reloads the page by calling requestPrimaryData again. The clicked view is
 * never read.
 */
public final class TicketCombineBaseActivity$1 implements View.OnClickListener {
    /**
     * Change Quick Redirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TicketCombineBaseActivity activity;

    public TicketCombineBaseActivity$1(TicketCombineBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c9909531b11fc6d515d64f24eac096c6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c9909531b11fc6d515d64f24eac096c6", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity.requestPrimaryData();
        }
    }
}
