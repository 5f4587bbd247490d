/*
 * Adapts VisibilityTracker callbacks for one HotRecommendBlock2 by forwarding every visibility
 * state to the block's static handleState, which decides whether to report an exposure.
 * createListener is the factory the block uses when it builds its tracker.
 */
package com.meituan.android.travel.destinationhomepage.block.hotrecommendblock;

import com.meituan.android.travel.utils.VisibilityTracker;

public final class HotRecommendStateListener implements VisibilityTracker.VisibilityListener {
    private final HotRecommendBlock2 block;

    public static VisibilityTracker.VisibilityListener createListener(HotRecommendBlock2 block) {
        return new HotRecommendStateListener(block);
    }

    public HotRecommendStateListener(HotRecommendBlock2 block) {
        this.block = block;
    }


    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
        HotRecommendBlock2.handleState(block, state);
    }
}
