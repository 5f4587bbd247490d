/*
 * Ties the top image's automatic looping to scrolling: looping stops when a scroll starts and
 * starts again when the scroll ends. onScrollChanged is empty, so the scroll position itself has
 * no effect here.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.TopImageView;
import com.meituan.android.travel.widgets.FpsMonitorScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripPackageDealDetailFragment$6 implements FpsMonitorScrollView.ScrollStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$6(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty on purpose of this listener's use; only scroll start and end matter.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public final void onScrollStart() {
        // Requires the fragment's top block to exist and its view to be a TopImageView, since the
        // view is cast before stopAutoLoop is called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8be2e86bb9319d1ccf4d6149e4f70680", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8be2e86bb9319d1ccf4d6149e4f70680", new Class[0], Void.TYPE);
        } else {
            ((TopImageView) TripPackageDealDetailFragment.getTopBlock(this.fragment).getView()).stopAutoLoop();
        }
    }

    @Override
    public final void onScrollEnd() {
        // Resumes looping after scrolling ends, the counterpart of onScrollStart; it has the same
        // TopImageView requirement.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "574f00d3e9a248e674b89cf144880f10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "574f00d3e9a248e674b89cf144880f10", new Class[0], Void.TYPE);
        } else {
            ((TopImageView) TripPackageDealDetailFragment.getTopBlock(this.fragment).getView()).startAutoLoop();
        }
    }
}
