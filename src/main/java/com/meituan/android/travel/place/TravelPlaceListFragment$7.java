package com.meituan.android.travel.place;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Records the second view's height on each layout pass. A pass where it measures 0, such as before
 * layout, leaves the last stored height unchanged.
 */
public final class TravelPlaceListFragment$7 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPlaceListFragment fragment;

    public TravelPlaceListFragment$7(TravelPlaceListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ccf4ae5602d4866987b20ef432e322e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ccf4ae5602d4866987b20ef432e322e", new Class[0], Void.TYPE);
        } else if (TravelPlaceListFragment.getSecondView(this.fragment).getHeight() > 0) {
            // Stored only when positive, so the saved height is always the latest non-zero one.
            TravelPlaceListFragment.setSecondViewHeight(this.fragment, TravelPlaceListFragment.getSecondView(this.fragment).getHeight());
        }
    }
}
