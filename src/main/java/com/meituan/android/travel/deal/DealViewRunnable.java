/*
 * Wraps an MPDealView in a Runnable whose run applies MPDealView.adjustTitlePadding to that view,
 * so the padding adjustment can be handed off as a task. The create factory and run both defer to
 * a PatchProxy redirect when one is registered.
 */
package com.meituan.android.travel.deal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealViewRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MPDealView dealView;

    public DealViewRunnable(MPDealView dealView) {
        this.dealView = dealView;
    }

    /**
     * Returns the redirect's Runnable when patched, otherwise a new wrapper holding dealView;
     * dealView is not checked for null.
     */
    public static Runnable create(MPDealView dealView) {
        if (PatchProxy.isSupport(new Object[]{dealView}, null, changeQuickRedirect, true,
                "740f89048cc4e957bc5ec12b719e4b8d", 4611686018427387904L, new Class[]{MPDealView.class},
                Runnable.class)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[]{dealView}, null, changeQuickRedirect, true,
                    "740f89048cc4e957bc5ec12b719e4b8d", new Class[]{MPDealView.class}, Runnable.class);
        }
        return new DealViewRunnable(dealView);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "323184f51bb9d702fffe7485c68628f0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "323184f51bb9d702fffe7485c68628f0", new Class[0], void.class);
            return;
        }
        // Delegates to the static helper with the view stored at construction.
        MPDealView.adjustTitlePadding(dealView);
    }
}
