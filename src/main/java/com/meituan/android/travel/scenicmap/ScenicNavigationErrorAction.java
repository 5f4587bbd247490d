/*
 * Reacts to a failed navigation request by hiding the fragment's navigation tab, unless a Robust
 * patch replaces the call.
 */
package com.meituan.android.travel.scenicmap;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicNavigationErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicMapFragment fragment;

    public ScenicNavigationErrorAction(TravelScenicMapFragment travelScenicMapFragment) {
        this.fragment = travelScenicMapFragment;
    }

    @Override
    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a31fc1c96182832566c0fdc70ce1af5b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a31fc1c96182832566c0fdc70ce1af5b", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Hiding the tab is the only response to the error. The Throwable itself is not read.
            TravelScenicMapFragment.getNavTab(this.fragment).setVisibility(View.GONE);
        }
    }
}
