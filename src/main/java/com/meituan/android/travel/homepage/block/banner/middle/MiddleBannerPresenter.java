/*
 * Links the middle banner view to the page's shared banner data and turns banner taps into
 * navigation. setBlock subscribes to the TripHomePageBanners key, so each non-null answer replaces
 * the view model's value. onEvent takes the TravelAdBannerAction the view sends, opens its goto
 * URL, and reports the tag. The monitor built in the constructor is used only on the trip
 * homepage.
 */
package com.meituan.android.travel.homepage.block.banner.middle;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.action.AdJumpHandler;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.homepage.block.banner.action.TravelAdBannerAction;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Presenter of the homepage middle banner. It takes middleBanner from the banners the page loads
 * (the same TripHomePageBanners the top banner reads) and opens a tapped banner's link, as the
 * top banner does.
 */
public final class MiddleBannerPresenter extends BasePresenter<MiddleBannerView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null unless activityType is TRIP_HOMEPAGE; it is read only on that same path, so other pages
     * never dereference it.
     */
    private TravelMonitor monitor;
    private ActivityType activityType;

    /**
     * Only TRIP_HOMEPAGE creates a monitor for the ad jumps.
     */
    public MiddleBannerPresenter(Context context, MiddleBannerView view, ActivityType activityType) {
        super(context, view);
        this.activityType = activityType;
        if (activityType == ActivityType.TRIP_HOMEPAGE) {
            this.monitor = TravelMonitor.create(getContext(), MonitorPage.TripHomepage, CollectionUtils2.getCityId(getContext()));
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        super.setBlock(ripperBlock2);
        // The subscription is made only here, so no banner data reaches the view before a block is
        // set.
        subscribeKey(Event.getKey(TripHomePageBanners.class), TripHomePageBanners.class, new Action1<TripHomePageBanners>() {
            @Override
            public void call(TripHomePageBanners banners) {
                // A null answer keeps the previous list. A non-null answer with a null
                // middleBanner stores null, which the view treats as having no banner.
                if (banners != null) {
                    getView().getModel().setValue(banners.middleBanner);
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (obj instanceof TravelAdBannerAction) {
            TravelAdConfig adConfig = ((TravelAdBannerAction) obj).adConfig;
            if (adConfig != null) {
                // The jump check runs before the URL opens and only on the trip homepage; the link
                // itself opens on every page type.
                if (this.activityType == ActivityType.TRIP_HOMEPAGE) {
                    AdJumpHandler.handleAdJump("middleBanner", adConfig.getGotoUrl(), this.monitor);
                }
                CollectionUtils2.openUrl(this.context, adConfig.getGotoUrl());
            }
            // The tag is reported for every banner action, even when adConfig is null and nothing
            // opens.
            HomepageEventTracker.reportTag("middle_banner");
        }
    }
}
