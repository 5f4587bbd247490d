/*
 * Turns a date click on the product header into a shelf-click notification for one
 * ProductExpandableView, which it holds from construction; create is a factory that builds the
 * same kind of object.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandableDateClickListener implements ProductHeaderView.OnDateClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view to notify, set once in the constructor and never replaced.
     */
    private final ProductExpandableView expandableView;

    public ExpandableDateClickListener(ProductExpandableView productExpandableView) {
        this.expandableView = productExpandableView;
    }

    /**
     * Static factory that returns a new listener bound to the given view, unless a registered
     * PatchProxy redirect supplies the result instead.
     */
    public static ProductHeaderView.OnDateClickListener create(ProductExpandableView productExpandableView) {
        if (PatchProxy.isSupport(new Object[]{productExpandableView}, null, changeQuickRedirect, true, "c72fbb62ede39bdfb6c2a263e8d4fa42", 4611686018427387904L, new Class[]{ProductExpandableView.class}, ProductHeaderView.OnDateClickListener.class)) {
            return (ProductHeaderView.OnDateClickListener) PatchProxy.accessDispatch(new Object[]{productExpandableView}, null, changeQuickRedirect, true, "c72fbb62ede39bdfb6c2a263e8d4fa42", new Class[]{ProductExpandableView.class}, ProductHeaderView.OnDateClickListener.class);
        }
        return new ExpandableDateClickListener(productExpandableView);
    }

    @Override
    public final void onDateClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0604058a995bd8268ddd4691479e7dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0604058a995bd8268ddd4691479e7dd", new Class[0], Void.TYPE);
        } else {
            // Hands the stored view, unchanged, to the static notifier on ProductExpandableView.
            ProductExpandableView.notifyShelfClick(this.expandableView);
        }
    }
}
