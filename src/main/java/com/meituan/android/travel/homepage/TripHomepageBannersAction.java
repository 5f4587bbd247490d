package com.meituan.android.travel.homepage;

import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Receives the banners and records their status for the ad report: 1 when every banner is
 * complete, 2 when one is not.
 */
public final class TripHomepageBannersAction implements Action1<TripHomePageBanners> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageBannersAction(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public void call(TripHomePageBanners tripHomePageBanners) {
        TripHomepageFragment.setBannerStatus(this.fragment, TripHomePageBanners.hasValidBanners(tripHomePageBanners) ? 1 : 2);
        this.fragment.reportDataErrors();
    }
}
