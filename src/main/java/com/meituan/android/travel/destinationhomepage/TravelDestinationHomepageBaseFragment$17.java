package com.meituan.android.travel.destinationhomepage;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler that starts a reload of the page.
 */
public final class TravelDestinationHomepageBaseFragment$17 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public TravelDestinationHomepageBaseFragment$17(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "26dd26e5c8c75df1a80dbd202ac21734", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "26dd26e5c8c75df1a80dbd202ac21734", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The loading state is set right away. The load task runs on the main handler 100 ms
        // later, and each click posts it again.
        this.fragment.startLoading();
        TravelDestinationHomepageBaseFragment.getMainHandler(this.fragment).postDelayed(TravelDestinationHomepageBaseFragment.getLoadTask(this.fragment), 100L);
    }
}
