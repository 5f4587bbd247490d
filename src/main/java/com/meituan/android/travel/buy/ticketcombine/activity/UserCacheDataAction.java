/*
 * Bridges an Rx stream of buyer cache data to the ticket-combine activity. Each emitted value is
 * cast to BuyUserCacheData and passed, together with the activity captured at construction, to the
 * static TicketCombineBaseActivity.applyUserCache. Instances come from createCallback, which
 * returns the patched result instead when PatchProxy has a patch.
 */
package com.meituan.android.travel.buy.ticketcombine.activity;

import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Raw Action1 that forwards each value to applyUserCache on the activity it was built with.
 */
public final class UserCacheDataAction implements Action1 {
    /**
     * Change Quick Redirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketCombineBaseActivity activity;

    public UserCacheDataAction(TicketCombineBaseActivity ticketCombineBaseActivity) {
        this.activity = ticketCombineBaseActivity;
    }

    /**
     * The return type is Action1 rather than UserCacheDataAction, so callers must not depend on
     * the concrete class, since a patch can return another object.
     */
    public static Action1 createCallback(TicketCombineBaseActivity ticketCombineBaseActivity) {
        return PatchProxy.isSupport(new Object[]{ticketCombineBaseActivity}, null, changeQuickRedirect, true, "d3d220e8cfa7fee6a0333473b4652f62", 4611686018427387904L, new Class[]{TicketCombineBaseActivity.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{ticketCombineBaseActivity}, null, changeQuickRedirect, true, "d3d220e8cfa7fee6a0333473b4652f62", new Class[]{TicketCombineBaseActivity.class}, Action1.class) : new UserCacheDataAction(ticketCombineBaseActivity);
    }

    public final void call(final Object buyUserCacheData) {
        if (PatchProxy.isSupport(new Object[]{buyUserCacheData}, this, changeQuickRedirect, false, "8dafb033c530854e59ea8f6fc7200a84", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buyUserCacheData}, this, changeQuickRedirect, false, "8dafb033c530854e59ea8f6fc7200a84", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast is unchecked at compile time because Action1 is raw; a value that is not a
            // BuyUserCacheData throws ClassCastException here, and null passes through the cast.
            TicketCombineBaseActivity.applyUserCache(this.activity, (BuyUserCacheData) buyUserCacheData);
        }
    }
}
