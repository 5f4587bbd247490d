/*
 * Forwards VisibilityTracker callbacks to FatherReviewListViewLayer. The layer creates one of
 * these for each tracker in onViewReady. Each visibility change goes to the static
 * onExposureChanged, which reports an exposure event only for the Show state.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabExposureListenerImpl implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FatherReviewListViewLayer layer;

    public TabExposureListenerImpl(FatherReviewListViewLayer layer) {
        this.layer = layer;
    }

    /**
     * Returns a new listener on each call, bound to the given layer.
     */
    public static VisibilityTracker.VisibilityListener create(FatherReviewListViewLayer layer) {
        if (PatchProxy.isSupport(new Object[]{layer}, null, changeQuickRedirect, true, "634a4310aad053810c5a72d676c2e858", 4611686018427387904L, new Class[]{FatherReviewListViewLayer.class}, VisibilityTracker.VisibilityListener.class)) {
            return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{layer}, null, changeQuickRedirect, true, "634a4310aad053810c5a72d676c2e858", new Class[]{FatherReviewListViewLayer.class}, VisibilityTracker.VisibilityListener.class);
        }
        return new TabExposureListenerImpl(layer);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "7901e9898d0292daf45d0a57e7828e64", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "7901e9898d0292daf45d0a57e7828e64", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // Every state is passed through unchanged; the filtering to Show happens in
            // onExposureChanged.
            FatherReviewListViewLayer.onExposureChanged(layer, visibilityState);
        }
    }
}
