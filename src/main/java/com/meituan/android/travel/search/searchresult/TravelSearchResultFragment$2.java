package com.meituan.android.travel.search.searchresult;

import android.support.v4.app.Fragment;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A deferred task that acts on whatever fragment sits in R.id.destination.
 */
public final class TravelSearchResultFragment$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchResultFragment arg$1;

    public TravelSearchResultFragment$2(TravelSearchResultFragment travelSearchResultFragment) {
        this.arg$1 = travelSearchResultFragment;
    }

    /**
     * Does nothing if the host is no longer active or if no fragment is in R.id.destination.
     */
    @Override
    public final void run() {
        Fragment fragment;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6165a1d636f054848c4cae2e8160dfa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6165a1d636f054848c4cae2e8160dfa", new Class[0], Void.TYPE);
        } else if (this.arg$1.isActivityActive() && (fragment = this.arg$1.getChildFragmentManager().findFragmentById(R.id.destination)) != null) {
            this.arg$1.getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
