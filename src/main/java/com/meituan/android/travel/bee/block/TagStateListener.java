/*
 * Turns visibility changes of the block's tag cloud into calls to
 * TravelRecommendBeeBlock.onTagStateChanged, which logs a view event on Show. The block builds one
 * of these through create and hands it to the VisibilityTracker it keeps in cloudTagHelper. The
 * listener holds a fixed reference to that block for its whole lifetime.
 */
package com.meituan.android.travel.bee.block;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class TagStateListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block whose poiId gets reported; set once in the constructor and never changed.
     */
    private final TravelRecommendBeeBlock block;

    private TagStateListener(TravelRecommendBeeBlock travelRecommendBeeBlock) {
        this.block = travelRecommendBeeBlock;
    }

    /**
     * The constructor is private, so this is the only way to build the listener; the block passes
     * the result straight to a VisibilityTracker.
     */
    static VisibilityTracker.VisibilityListener create(TravelRecommendBeeBlock travelRecommendBeeBlock) {
        if (PatchProxy.isSupport(new Object[]{travelRecommendBeeBlock}, null, changeQuickRedirect, true, "be712377fbe5b965e83b7b5fd1a2edac", 4611686018427387904L, new Class[]{TravelRecommendBeeBlock.class}, VisibilityTracker.VisibilityListener.class)) {
            return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{travelRecommendBeeBlock}, null, changeQuickRedirect, true, "be712377fbe5b965e83b7b5fd1a2edac", new Class[]{TravelRecommendBeeBlock.class}, VisibilityTracker.VisibilityListener.class);
        }
        return new TagStateListener(travelRecommendBeeBlock);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        // Forwards every state, Show or not, to the block; the check for Show lives in
        // onTagStateChanged.
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "5c20f7fff7c70d283064ccb34daa8f06", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "5c20f7fff7c70d283064ccb34daa8f06", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            TravelRecommendBeeBlock.onTagStateChanged(this.block, visibilityState);
        }
    }
}
