/*
 * Adapts VisibilityTracker's listener interface to LineupView. Each visibility change is
 * forwarded, together with the LineupView given at construction, to the static
 * LineupView.onVisibilityChanged, which decides whether to log an exposure. LineupView builds its
 * tracker with this listener through the create factory.
 */
package com.meituan.android.travel.poidetail.blocks.lineup;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LineupVisibilityListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view passed to every forwarded call.
     */
    private final LineupView view;

    public LineupVisibilityListener(LineupView lineupView) {
        this.view = lineupView;
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        // A patch, when reported, handles the change instead of the forward below.
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "2159d0c7d42313b5901bc2481c0f8fd8", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "2159d0c7d42313b5901bc2481c0f8fd8", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            LineupView.onVisibilityChanged(this.view, visibilityState);
        }
    }

    public static VisibilityTracker.VisibilityListener create(LineupView lineupView) {
        if (PatchProxy.isSupport(new Object[]{lineupView}, null, changeQuickRedirect, true, "0a997f9e85f9a7683de793faa8f71948", 4611686018427387904L, new Class[]{LineupView.class}, VisibilityTracker.VisibilityListener.class)) {
            return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{lineupView}, null, changeQuickRedirect, true, "0a997f9e85f9a7683de793faa8f71948", new Class[]{LineupView.class}, VisibilityTracker.VisibilityListener.class);
        }
        // Each call returns a new listener; none is cached.
        return new LineupVisibilityListener(lineupView);
    }
}
