/*
 * Click listener that passes each click to RecommendFragment.openTravelPoi together with its
 * fragment and the clicked view. An installed PatchProxy patch handles the click instead.
 */
package com.meituan.android.travel.recommand;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendFragmentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once in the constructor. It is the fragment passed on every click, and a null
     * here reaches openTravelPoi unchecked.
     */
    private final RecommendFragment fragment;

    public RecommendFragmentClickListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0927883f09f2a762dc24cfb44434f53c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0927883f09f2a762dc24cfb44434f53c", new Class[]{View.class}, Void.TYPE);
        } else {
            // Calls a static helper with the fragment as an explicit argument, so the listener
            // needs no access to the fragment's members.
            RecommendFragment.openTravelPoi(this.fragment, view);
        }
    }
}
