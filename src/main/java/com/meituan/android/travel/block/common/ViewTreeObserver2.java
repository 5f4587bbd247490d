/*
 * A one-shot pre-draw listener that hides a holder's original price when its right edge passes
 * psText's left edge, then unregisters itself.
 */
package com.meituan.android.travel.block.common;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class ViewTreeObserver2 implements ViewTreeObserver.OnPreDrawListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommonDealItemHolder holder;

    public ViewTreeObserver2(CommonDealItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onPreDraw() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d7d681fef29e752dd3527674fb99664", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d7d681fef29e752dd3527674fb99664", new Class[0], Boolean.TYPE);
        }
        int left = this.holder.psText.getLeft();
        // For example, a right edge of 320 against a left edge of 300 hides the price; equal edges
        // keep it visible.
        if (this.holder.originalPriceText.getRight() > left) {
            this.holder.originalPriceText.setVisibility(View.GONE);
        }
        // Removing itself here runs the check once per registration, and returning true lets the
        // frame draw.
        this.holder.originalPriceText.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
