/*
 * Click listener that passes each click to RecommendFragment.openHotelPoi together with its
 * fragment and the clicked view. An installed PatchProxy patch handles the click instead.
 */
package com.meituan.android.travel.recommand;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendFragmentTapListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once in the constructor. It is the fragment passed on every click, and a null
     * here reaches openHotelPoi unchecked.
     */
    private final RecommendFragment fragment;

    public RecommendFragmentTapListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9f156849cda58fa3d2aab6922c1d5f6e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9f156849cda58fa3d2aab6922c1d5f6e", new Class[]{View.class}, Void.TYPE);
        } else {
            // Calls a static helper with the fragment as an explicit argument, so the listener
            // needs no access to the fragment's members.
            RecommendFragment.openHotelPoi(this.fragment, view);
        }
    }
}
