/*
 * Forwards VisibilityTracker state changes of the journey view to JourneyViewBlock.onStateChanged,
 * together with the view block it was created for, which decides whether to report an exposure.
 */
package com.meituan.android.travel.destinationhomepage.block.journey;

import com.meituan.android.travel.utils.VisibilityTracker;

public final class JourneyStateListener implements VisibilityTracker.VisibilityListener {
    private final JourneyViewBlock viewBlock;

    public JourneyStateListener(JourneyViewBlock viewBlock) {
        this.viewBlock = viewBlock;
    }

    public static VisibilityTracker.VisibilityListener create(JourneyViewBlock viewBlock) {
        return new JourneyStateListener(viewBlock);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
        JourneyViewBlock.onStateChanged(viewBlock, state);
    }
}
