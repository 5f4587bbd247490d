/*
 * Wraps a TicketCombineBaseActivity in an rx Action0 whose call resets that activity's view state
 * through the static TicketCombineBaseActivity.resetViewState. Instances come from createAction,
 * and each call first asks PatchProxy whether a patch replaces it.
 */
package com.meituan.android.travel.buy.ticketcombine.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageRefreshAction implements rx.functions.Action0 {
    /**
     * Change Quick Redirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity passed at construction; every call acts on this same instance, so the action keeps
     * it referenced for as long as the action itself is held.
     */
    private final TicketCombineBaseActivity activity;

    public PageRefreshAction(TicketCombineBaseActivity ticketCombineBaseActivity) {
        this.activity = ticketCombineBaseActivity;
    }

    /**
     * Factory. A patch may return a different object, so callers should rely only on the
     * rx.functions.Action0 type.
     */
    public static rx.functions.Action0 createAction(TicketCombineBaseActivity ticketCombineBaseActivity) {
        return PatchProxy.isSupport(new Object[]{ticketCombineBaseActivity}, null, changeQuickRedirect, true, "81f567f4453c20dfdfa79a6cb026922c", 4611686018427387904L, new Class[]{TicketCombineBaseActivity.class}, rx.functions.Action0.class) ? (rx.functions.Action0) PatchProxy.accessDispatch(new Object[]{ticketCombineBaseActivity}, null, changeQuickRedirect, true, "81f567f4453c20dfdfa79a6cb026922c", new Class[]{TicketCombineBaseActivity.class}, rx.functions.Action0.class) : new PageRefreshAction(ticketCombineBaseActivity);
    }

    @Override
    public final void call() {
        // When PatchProxy reports a patch for call, the patch runs and resetViewState is skipped;
        // otherwise the reset runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29b2278388b94062b83d2913e76fa1bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29b2278388b94062b83d2913e76fa1bd", new Class[0], Void.TYPE);
        } else {
            TicketCombineBaseActivity.resetViewState(this.activity);
        }
    }
}
