/*
 * Click handler for the product-feature expand button. It holds the ProductFeatureView it was
 * created for and routes each click to the static ProductFeatureView.onExpandClick, which asks the
 * presenter to show all feature images.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.productfeature;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductFeatureClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The block view whose presenter receives the expand request; it is fixed at construction.
     */
    private final ProductFeatureView view;

    public ProductFeatureClickListener(ProductFeatureView view) {
        this.view = view;
    }

    /**
     * Called from ProductFeatureView.createView with the view itself; the returned listener keeps
     * a strong reference to that view for as long as the button holds the listener.
     */
    public static View.OnClickListener create(ProductFeatureView productFeatureView) {
        return PatchProxy.isSupport(new Object[]{productFeatureView}, null, changeQuickRedirect, true, "ff0fa43fd931ac622747a242b4db50d6", 4611686018427387904L, new Class[]{ProductFeatureView.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{productFeatureView}, null, changeQuickRedirect, true, "ff0fa43fd931ac622747a242b4db50d6", new Class[]{ProductFeatureView.class}, View.OnClickListener.class) : new ProductFeatureClickListener(productFeatureView);
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "62c247f35cd3cd04f2ae9ba7463862a1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "62c247f35cd3cd04f2ae9ba7463862a1", new Class[]{View.class}, Void.TYPE);
        } else {
            ProductFeatureView.onExpandClick(this.view, v);
        }
    }
}
