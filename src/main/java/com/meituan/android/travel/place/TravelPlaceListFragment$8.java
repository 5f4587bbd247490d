package com.meituan.android.travel.place;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Records the third view's height on each layout pass. A pass where it measures 0, such as before
 * layout, leaves the last stored height unchanged.
 */
public final class TravelPlaceListFragment$8 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPlaceListFragment fragment;

    public TravelPlaceListFragment$8(TravelPlaceListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edc6f8adb3fde59bae53ca7eecbccb65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edc6f8adb3fde59bae53ca7eecbccb65", new Class[0], Void.TYPE);
        } else if (TravelPlaceListFragment.getThirdView(this.fragment).getHeight() > 0) {
            // Stored only when positive, so the saved height is always the latest non-zero one.
            TravelPlaceListFragment.setThirdViewHeight(this.fragment, TravelPlaceListFragment.getThirdView(this.fragment).getHeight());
        }
    }
}
