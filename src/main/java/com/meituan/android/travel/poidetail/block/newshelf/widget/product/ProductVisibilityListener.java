/*
 * Forwards visibility changes reported by a VisibilityTracker to
 * ProductExpandableView.onHeaderVisibilityChanged, pairing each reported state with the expandable
 * view captured at construction. The static create factory builds instances. Both create and
 * onVisibilityChanged defer to PatchProxy.accessDispatch when PatchProxy.isSupport reports a
 * redirect.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductVisibilityListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The one view whose handler receives every state change from this listener.
     */
    private final ProductExpandableView expandableView;

    public ProductVisibilityListener(ProductExpandableView expandableView) {
        this.expandableView = expandableView;
    }

    public static VisibilityTracker.VisibilityListener create(ProductExpandableView expandableView) {
        if (PatchProxy.isSupport(new Object[]{expandableView}, null, changeQuickRedirect, true, "938d70f7d8276a8a04f4f1bb117c52ea", 4611686018427387904L, new Class[]{ProductExpandableView.class}, VisibilityTracker.VisibilityListener.class)) {
            return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{expandableView}, null, changeQuickRedirect, true, "938d70f7d8276a8a04f4f1bb117c52ea", new Class[]{ProductExpandableView.class}, VisibilityTracker.VisibilityListener.class);
        }
        return new ProductVisibilityListener(expandableView);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "db4c7cf14dfbb05bfaf3af0cf240ee2a", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "db4c7cf14dfbb05bfaf3af0cf240ee2a", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // Every state the tracker reports is forwarded without filtering, so the receiving
            // method sees each state.
            ProductExpandableView.onHeaderVisibilityChanged(expandableView, state);
        }
    }
}
