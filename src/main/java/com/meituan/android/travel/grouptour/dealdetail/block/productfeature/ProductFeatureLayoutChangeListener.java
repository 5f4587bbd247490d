package com.meituan.android.travel.grouptour.dealdetail.block.productfeature;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Layout listener of the feature block's root. It keeps the view and the root so each layout pass
 * reaches ProductFeatureView.onLayoutChanged with both.
 */
public final class ProductFeatureLayoutChangeListener implements View.OnLayoutChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final ProductFeatureView view;
    private final ViewGroup root;

    public ProductFeatureLayoutChangeListener(ProductFeatureView view, ViewGroup root) {
        this.view = view;
        this.root = root;
    }

    public static View.OnLayoutChangeListener create(ProductFeatureView view, ViewGroup root) {
        return new ProductFeatureLayoutChangeListener(view, root);
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ProductFeatureView.onLayoutChanged(this.view, this.root, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
