package com.meituan.android.travel.spotdesc;

import android.view.View;

import com.meituan.android.travel.spotdesc.block.header.HeaderBlock2.HeaderClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards header expand and collapse clicks to the fragment. The flag is false for expand and
 * true for collapse.
 */
public final class TravelSpotDescFragment$5 implements HeaderClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment this listener forwards to, fixed at construction.
     */
    public final TravelSpotDescFragment fragment;

    public TravelSpotDescFragment$5(TravelSpotDescFragment travelSpotDescFragment) {
        this.fragment = travelSpotDescFragment;
    }

    @Override
    public final void onExpandClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6ab15dce76aa5ffea74d114166ac59d0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6ab15dce76aa5ffea74d114166ac59d0", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TravelSpotDescFragment.setChildrenVisibility(this.fragment, view, false);
    }

    @Override
    public final void onCollapseClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ad12a0a00944a473eaadf28fa5633668", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ad12a0a00944a473eaadf28fa5633668", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TravelSpotDescFragment.setChildrenVisibility(this.fragment, view, true);
    }
}
