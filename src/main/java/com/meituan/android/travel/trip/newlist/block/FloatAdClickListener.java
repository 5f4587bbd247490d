/*
 * Handles a tap on the floating ad image. It records and reports the click, then turns the ad's
 * redirect URL into an Intent and hands it to the host's "intent" router service. All state is
 * fixed at construction by TripListFloatAdBlock, which supplies the chosen config, its visit
 * tracker, the full ad list used for reporting, and the booth resource id.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.hplus.ripper2.service.IntentRouterService;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.widgets.ad.AdTracker;
import com.meituan.android.travel.widgets.ad.FloatAdVisitTracker;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FloatAdClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String boothResourceId;
    public final TripListFloatAdBlock block;
    public final FloatAdConfig config;
    /**
     * Holds the whole list received from the "poi_float_ad" stream, not just the selected config.
     * Both report calls receive this list.
     */
    public final List list;
    public final FloatAdVisitTracker visitTracker;

    public FloatAdClickListener(TripListFloatAdBlock tripListFloatAdBlock, FloatAdConfig floatAdConfig, FloatAdVisitTracker floatAdVisitTracker, List list, String boothResourceId) {
        this.block = tripListFloatAdBlock;
        this.config = floatAdConfig;
        this.visitTracker = floatAdVisitTracker;
        this.list = list;
        this.boothResourceId = boothResourceId;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8c3af0f88588feec02f5859c00f67d59", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8c3af0f88588feec02f5859c00f67d59", new Class[]{View.class}, Void.TYPE);
            return;
        }
        String redirectUrl = this.config.getRedirectUrl();
        // Tracking and navigation happen together or not at all. An empty URL, or a block whose
        // host or data hub is missing, makes the tap do nothing, so no click is counted.
        if (!TextUtils.isEmpty(redirectUrl) && this.block.host != null && this.block.host.getDataHub() != null) {
            this.visitTracker.recordClick();
            TravelReport.reportPoiListSidebar(this.list);
            TravelReport.reportSidebarClick(this.list);
            AdTracker.logCountedEvent(this.boothResourceId);
            // Web links open in the web page, app-scheme links are routed directly
            if (redirectUrl.startsWith("http")) {
                // The deviceId query parameter is appended to the redirect URL, and the resulting
                // URI becomes the "url" param of the "web" route. An https URL also matches the
                // "http" prefix, so it takes this branch too.
                Uri.Builder buildUpon = Uri.parse(redirectUrl).buildUpon();
                buildUpon.appendQueryParameter("deviceId", BaseConfig.deviceId);
                intent = new UriUtils.Builder("web").appendParam("url", buildUpon.build()).toIntent();
            } else if (redirectUrl.startsWith("imeituan")) {
                intent = new UriUtils.Builder(Uri.parse(redirectUrl)).toIntent();
            } else {
                // Any other prefix leaves the intent null when it is handed to the router below.
                intent = null;
            }
            this.block.host.getDataHub().getService("intent", IntentRouterService.class).handle(intent);
        }
    }
}
