/*
 * Single shared VisibilityTracker listener that forwards every visibility change to
 * TravelPoiDetailRecommendBriefView.trackVisibility, which logs a view event only for the Show
 * state. The instance is created once in the static initializer and handed out by getInstance.
 * Every tracker the brief view creates therefore shares it, so it must hold no per-view state.
 */
package com.meituan.android.travel.nearby.ripper.brief;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BriefVisibilityListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BriefVisibilityListener instance;

    static {
        // Runs once when the class is initialized; if this step is redirected, the instance is not
        // assigned on this path.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d348c083270d45bbc881fa124e63d100", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d348c083270d45bbc881fa124e63d100", new Class[0], Void.TYPE);
        } else {
            // Eager creation during class initialization means getInstance needs no locking of its
            // own.
            instance = new BriefVisibilityListener();
        }
    }

    public static VisibilityTracker.VisibilityListener getInstance() {
        // Returns the same object on every call.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a2e3e79bc77759e1aefabec9f481c0a1", 4611686018427387904L, new Class[0], VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a2e3e79bc77759e1aefabec9f481c0a1", new Class[0], VisibilityTracker.VisibilityListener.class) : instance;
    }

    @Override // com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "f2ce709d1bcd3e99aa53741ae7f7bdf1", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "f2ce709d1bcd3e99aa53741ae7f7bdf1", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // No filtering happens here; the Show check lives in trackVisibility.
            TravelPoiDetailRecommendBriefView.trackVisibility(visibilityState);
        }
    }
}
