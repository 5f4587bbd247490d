package com.meituan.android.travel.search.searchresult;

import android.support.v4.app.Fragment;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A deferred task that acts on whatever fragment sits in R.id.travel.
 */
public final class TravelSearchResultFragment$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchResultFragment arg$1;

    public TravelSearchResultFragment$3(TravelSearchResultFragment travelSearchResultFragment) {
        this.arg$1 = travelSearchResultFragment;
    }

    /**
     * Does nothing if the host is no longer active or if no fragment is in R.id.travel.
     */
    @Override
    public final void run() {
        Fragment fragment;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a97df4c97121bcc0c0d02344861476d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a97df4c97121bcc0c0d02344861476d", new Class[0], Void.TYPE);
        } else if (this.arg$1.isActivityActive() && (fragment = this.arg$1.getChildFragmentManager().findFragmentById(R.id.travel)) != null) {
            this.arg$1.getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
