/*
 * Deferred task that moves the shared animated top banner view into a pager page's frame layout
 * when that page is still empty.
 */
package com.meituan.android.travel.widgets.travelbannerview;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripBannerView$BannerPagerAdapter$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripBannerView.BannerPagerAdapter bannerPagerAdapter;
    public final FrameLayout layout;

    public TripBannerView$BannerPagerAdapter$1(TripBannerView.BannerPagerAdapter bannerPagerAdapter, FrameLayout frameLayout) {
        this.bannerPagerAdapter = bannerPagerAdapter;
        this.layout = frameLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16125365c0bc792babc97461bd767436", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16125365c0bc792babc97461bd767436", new Class[0], Void.TYPE);
        } else if (this.layout.getChildCount() == 0) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // banner is first detached from its previous container.
            if (TripBannerView.getAnimationTopBannerView(this.bannerPagerAdapter.this$0).getParent() instanceof ViewGroup) {
                ((ViewGroup) TripBannerView.getAnimationTopBannerView(this.bannerPagerAdapter.this$0).getParent()).removeView(TripBannerView.getAnimationTopBannerView(this.bannerPagerAdapter.this$0));
            }
            this.layout.addView(TripBannerView.getAnimationTopBannerView(this.bannerPagerAdapter.this$0));
        }
    }
}
