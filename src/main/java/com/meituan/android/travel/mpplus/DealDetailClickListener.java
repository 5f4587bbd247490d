/*
 * Turns each click on a view into a call to the static DealMenuController.shareDeal, passing the
 * controller captured at construction and the clicked view. Callers get an instance from create or
 * from the constructor. The create factory and onClick each ask PatchProxy first and run their own
 * body only when no redirect applies.
 */
package com.meituan.android.travel.mpplus;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealDetailClickListener implements View.OnClickListener {
    /**
     * PatchProxy.isSupport reads this static hook. When it reports support, create and onClick use
     * the result of PatchProxy.accessDispatch in place of their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final, so a listener keeps forwarding to the same controller for its whole life.
     */
    private final DealMenuController handler;

    public DealDetailClickListener(DealMenuController dealMenuController) {
        this.handler = dealMenuController;
    }

    public static View.OnClickListener create(DealMenuController dealMenuController) {
        // When there is no redirect, this builds a new listener on every call with no caching, and
        // stores even a null controller as given.
        return PatchProxy.isSupport(new Object[]{dealMenuController}, null, changeQuickRedirect, true, "9cbd37545270060e5ede1120e8a77ad7", 4611686018427387904L, new Class[]{DealMenuController.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{dealMenuController}, null, changeQuickRedirect, true, "9cbd37545270060e5ede1120e8a77ad7", new Class[]{DealMenuController.class}, View.OnClickListener.class) : new DealDetailClickListener(dealMenuController);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3cbf9462b88d516a410152da47e3d604", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3cbf9462b88d516a410152da47e3d604", new Class[]{View.class}, Void.TYPE);
        } else {
            // The controller goes in as an argument because shareDeal is static.
            DealMenuController.shareDeal(this.handler, view);
        }
    }
}
