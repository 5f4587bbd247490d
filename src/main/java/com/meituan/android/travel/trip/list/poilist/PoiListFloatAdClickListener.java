/*
 * Sends a tap on a floating ad to the ad's redirect URL. Nothing is recorded or opened when the
 * config has no redirect URL. Web URLs open through TravelNavigator, and URLs starting with
 * "imeituan" become an intent started from the fragment's context. Any other non-empty URL is
 * still counted and logged but opens nothing.
 */
package com.meituan.android.travel.trip.list.poilist;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.widgets.ad.AdTracker;
import com.meituan.android.travel.widgets.ad.FloatAdVisitTracker;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for a floating ad. It counts the click in the visit record, reports it under the given tag,
 * then opens the redirect target.
 */
public final class PoiListFloatAdClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tracker whose recordClick is called once per tap that has a redirect URL.
     */
    public final FloatAdVisitTracker adView;
    public final FloatAdConfig config;
    public final TravelPoiListFragment fragment;
    /**
     * Label passed to AdTracker.logCountedEvent for each such tap.
     */
    public final String tag;

    public PoiListFloatAdClickListener(TravelPoiListFragment travelPoiListFragment, FloatAdConfig floatAdConfig, FloatAdVisitTracker floatAdView, String tag) {
        this.fragment = travelPoiListFragment;
        this.config = floatAdConfig;
        this.adView = floatAdView;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // A replacement registered for this method runs instead of the body, and the method
        // returns.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "80630f5f47752063f134f657ed6594b4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "80630f5f47752063f134f657ed6594b4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        String redirectUrl = this.config.getRedirectUrl();
        // A null or empty redirect URL makes the tap do nothing at all.
        if (!TextUtils.isEmpty(redirectUrl)) {
            this.adView.recordClick();
            AdTracker.logCountedEvent(this.tag);
            // The prefix test also matches "https", so both schemes take this branch.
            if (redirectUrl.startsWith("http")) {
                // The URI with the device id is built but not used; the original URL is opened.
                Uri.parse(redirectUrl).buildUpon().appendQueryParameter("deviceId", BaseConfig.deviceId);
                TravelNavigator.openUrl(this.fragment.getContext(), redirectUrl);
            } else if (redirectUrl.startsWith("imeituan")) {
                // UriUtils.Builder turns the app-scheme URI into an Intent that the fragment's
                // context starts directly.
                this.fragment.getContext().startActivity(new UriUtils.Builder(Uri.parse(redirectUrl)).toIntent());
            }
        }
    }
}
