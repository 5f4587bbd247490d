/*
 * Turns a click on a banner page into a call to the adapter's static onBannerImageClick, passing
 * the adapter given at construction and the clicked view. Unless patched, create builds a new
 * listener on each call.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.banner;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter whose click handling is invoked; it is set at construction and, being final,
     * never replaced.
     */
    private final BannerView.BannerPagerAdapter handler;

    public BannerClickListener(BannerView.BannerPagerAdapter bannerPagerAdapter) {
        this.handler = bannerPagerAdapter;
    }

    public static View.OnClickListener create(BannerView.BannerPagerAdapter bannerPagerAdapter) {
        if (PatchProxy.isSupport(new Object[]{bannerPagerAdapter}, null, changeQuickRedirect, true, "ba4316ff2bd815e240aa185bb9e799d0", 4611686018427387904L, new Class[]{BannerView.BannerPagerAdapter.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{bannerPagerAdapter}, null, changeQuickRedirect, true, "ba4316ff2bd815e240aa185bb9e799d0", new Class[]{BannerView.BannerPagerAdapter.class}, View.OnClickListener.class);
        }
        return new BannerClickListener(bannerPagerAdapter);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "421f3aea5b863abce9421bd59bcefd94", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "421f3aea5b863abce9421bd59bcefd94", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The static call receives the stored adapter as its first argument, so the listener keeps
        // no state beyond that reference.
        BannerView.BannerPagerAdapter.onBannerImageClick(this.handler, view);
    }
}
