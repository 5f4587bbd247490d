/*
 * Forwards footer state changes from BeeFooterAdapter to PoiDetailBeeView.updateFooterArrow. It
 * passes the bound bee view, the footer view and the boolean state, so the adapter can report
 * changes without holding the bee view itself.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewVisibilityListener implements BeeFooterAdapter.FooterStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bee view that receives every footer update. It is fixed at construction.
     */
    private final PoiDetailBeeView view;

    public ViewVisibilityListener(PoiDetailBeeView poiDetailBeeView) {
        this.view = poiDetailBeeView;
    }

    /**
     * Static factory. Unless PatchProxy supplies a replacement result, it returns a new listener
     * bound to the given bee view.
     */
    public static BeeFooterAdapter.FooterStateListener create(PoiDetailBeeView poiDetailBeeView) {
        return PatchProxy.isSupport(new Object[]{poiDetailBeeView}, null, changeQuickRedirect, true, "8ec97f7310ed086e20002728073972a0", 4611686018427387904L, new Class[]{PoiDetailBeeView.class}, BeeFooterAdapter.FooterStateListener.class) ? (BeeFooterAdapter.FooterStateListener) PatchProxy.accessDispatch(new Object[]{poiDetailBeeView}, null, changeQuickRedirect, true, "8ec97f7310ed086e20002728073972a0", new Class[]{PoiDetailBeeView.class}, BeeFooterAdapter.FooterStateListener.class) : new ViewVisibilityListener(poiDetailBeeView);
    }

    @Override
    public final void onFooterStateChanged(View view, boolean z) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the patch arguments,
        // while the declared parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "956dc27528d23ae0be57d87d3366edc1", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "956dc27528d23ae0be57d87d3366edc1", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // The parameter named view shadows the field, so the bee view is read through
            // this.view. The footer view and the flag are passed on unchanged.
            PoiDetailBeeView.updateFooterArrow(this.view, view, z);
        }
    }
}
