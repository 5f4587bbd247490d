/*
 * Adds homepage-specific behaviour to a popup ad built on AbstractPopupAd. It tags the ad view for
 * exposure and click tracking, reports booth impressions, handles clicks and reports whether the
 * host screen is finishing. Like the side ad click listener, it reads SeenFloatView's monitor
 * info, monitor state and context. Both ad kinds therefore follow the same monitor, report, jump
 * and open sequence with different labels.
 */
package com.meituan.android.travel.homepage.block.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.action.AdJumpHandler;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.utils.TravelClickUtils;
import com.meituan.android.travel.widgets.ad.AbstractPopupAd;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public final class SeenFloatPopupAd extends AbstractPopupAd {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on every click and close check, never copied, so the view's current context and monitor
     * fields are used.
     */
    public final SeenFloatView seenFloatView;

    /**
     * context and picasso go to the superclass, but isClosed looks only at the view's context, not
     * at the one passed here.
     */
    public SeenFloatPopupAd(SeenFloatView seenFloatView, Context context, Picasso picasso) {
        super(context, picasso);
        this.seenFloatView = seenFloatView;
    }


    @Override
    public final void bindAd(View view, FloatAdConfig adConfig) {
        if (PatchProxy.isSupport(new Object[]{view, adConfig}, this, changeQuickRedirect, false, "f88425ccadd01a0853598cce9105f5e5", 4611686018427387904L, new Class[]{View.class, FloatAdConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, adConfig}, this, changeQuickRedirect, false, "f88425ccadd01a0853598cce9105f5e5", new Class[]{View.class, FloatAdConfig.class}, Void.TYPE);
            return;
        }
        // A null view gets no tags. With a view but no config, the tag and both bids are still
        // bound, and only the booth resource id is skipped.
        if (view != null) {
            IcebergTracker.bindTag(view, "trip_homepage_new_pop_ad_tag");
            IcebergTracker.viewEvent(view).bid("b_eeg22rej");
            IcebergTracker.clickEvent(view).bid("b_339mtml9");
            if (adConfig != null) {
                IcebergTracker.extras(view).setBoothResourceId(adConfig.getBoothResourceId());
            }
        }
    }

    @Override
    public final void trackImpression(String boothResourceId) {
        if (PatchProxy.isSupport(new Object[]{boothResourceId}, this, changeQuickRedirect, false, "fb5266a3ff595c591fbbd2de236422ed", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boothResourceId}, this, changeQuickRedirect, false, "fb5266a3ff595c591fbbd2de236422ed", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Forwards the booth resource id unchanged to the homepage tracker.
        HomepageEventTracker.reportBoothView(boothResourceId);
    }

    @Override
    public final void onAdClick(View v, String url, String bid, String position) {
        if (PatchProxy.isSupport(new Object[]{v, url, bid, position}, this, changeQuickRedirect, false, "a056c4e77ec21a8477c59b426d66f68d", 4611686018427387904L, new Class[]{View.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, url, bid, position}, this, changeQuickRedirect, false, "a056c4e77ec21a8477c59b426d66f68d", new Class[]{View.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // As with the side ad, monitoring is set only when monitor info exists. The click bid
        // reported below is the same one bound to the view in bindAd.
        if (seenFloatView.monitorInfo != null) {
            JumpMonitor.setClickJumpMonitor(seenFloatView.monitorInfo, url);
        }
        IcebergTracker.reportClick("b_339mtml9");
        HomepageEventTracker.reportTag("popup");
        // Unlike the side ad, the booth ids come from the bid and position arguments rather than
        // from a config object.
        TravelReport.reportChannelHomepage(bid, position, "mask");
        AdJumpHandler.handleAdJump("popupAd", url, seenFloatView.monitorState);
        TravelClickUtils.onAdClick(seenFloatView.context, url);
    }

    @Override
    public final boolean isClosed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38151ab93df70e7eb18e75ba3aff7f54", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38151ab93df70e7eb18e75ba3aff7f54", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (seenFloatView.context instanceof Activity) {
            return ((Activity) seenFloatView.context).isFinishing();
        }
        return false;
    }

}
