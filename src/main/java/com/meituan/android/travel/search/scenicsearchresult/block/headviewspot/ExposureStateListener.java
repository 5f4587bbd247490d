/*
 * Connects visibility-tracker callbacks to the head block view: each visibility change is passed
 * to HeadViewSpotBlockView.onExposureStateChanged, along with the block view given at
 * construction.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.headviewspot;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExposureStateListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This block view receives every state change and never changes for the life of the listener.
     */
    private final HeadViewSpotBlockView blockView;

    public ExposureStateListener(HeadViewSpotBlockView view) {
        this.blockView = view;
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
        // When PatchProxy reports that changeQuickRedirect handles this method, the call goes
        // there and the local forwarding is skipped.
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            HeadViewSpotBlockView.onExposureStateChanged(this.blockView, state);
        }
    }

    /**
     * Returns a new listener for the given view, unless changeQuickRedirect handles the call and
     * supplies the result.
     */
    public static VisibilityTracker.VisibilityListener create(HeadViewSpotBlockView view) {
        return PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeadViewSpotBlockView.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "", new Class[]{HeadViewSpotBlockView.class}, VisibilityTracker.VisibilityListener.class) : new ExposureStateListener(view);
    }
}
