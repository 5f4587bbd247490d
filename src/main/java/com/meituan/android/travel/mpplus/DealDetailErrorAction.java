/*
 * Lets code that expects an rx Action1 hand an error to DealFetcher.forwardError. The single
 * argument is cast to Throwable and passed along with the stored fetcher. The create factory and
 * call each check PatchProxy before running their own body.
 */
package com.meituan.android.travel.mpplus;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealDetailErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final fetcher that is passed to the static forwardError on every call.
     */
    private final DealFetcher owner;

    public DealDetailErrorAction(DealFetcher dealFetcher) {
        this.owner = dealFetcher;
    }

    public static rx.functions.Action1 create(DealFetcher dealFetcher) {
        // When there is no redirect, each call returns a new action that wraps the given fetcher.
        return PatchProxy.isSupport(new Object[]{dealFetcher}, null, changeQuickRedirect, true, "0615b640a046097a5a2933f048c2ca55", 4611686018427387904L, new Class[]{DealFetcher.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{dealFetcher}, null, changeQuickRedirect, true, "0615b640a046097a5a2933f048c2ca55", new Class[]{DealFetcher.class}, rx.functions.Action1.class) : new DealDetailErrorAction(dealFetcher);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "502b49c47b3a7c86f21e95e5f0ec3526", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "502b49c47b3a7c86f21e95e5f0ec3526", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast is checked only at run time. Any non-Throwable argument throws
            // ClassCastException here, while null passes the cast and is forwarded as null.
            DealFetcher.forwardError(this.owner, (Throwable) obj);
        }
    }
}
