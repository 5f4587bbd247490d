/*
 * Handles a click on the floating side ad. It records jump monitoring, sends several analytics
 * reports, then hands the URL to the jump handler and opens it. SeenFloatView supplies shared
 * state (monitor info, monitor state, context) that is read at click time, so changes made to that
 * view after construction apply to the next click.
 */
package com.meituan.android.travel.homepage.block.floatview;

import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.action.AdJumpHandler;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.utils.TravelClickUtils;
import com.meituan.android.travel.widgets.ad.FloatAdVisitTracker;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeenFloatAdClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SeenFloatView seenFloatView;
    /**
     * The same url is the monitored jump target, the jump handler's argument and the link that
     * gets opened.
     */
    public final String url;
    public final FloatAdVisitTracker visitTracker;
    public final FloatAdConfig config;

    public SeenFloatAdClickListener(SeenFloatView seenFloatView, String url, FloatAdVisitTracker visitTracker, FloatAdConfig config) {
        this.seenFloatView = seenFloatView;
        this.url = url;
        this.visitTracker = visitTracker;
        this.config = config;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "12621bfe1ad4374163ded1af8799d870", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "12621bfe1ad4374163ded1af8799d870", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Jump monitoring is skipped when the view has no monitor info, but the rest of the click
        // still runs.
        if (seenFloatView.monitorInfo != null) {
            JumpMonitor.setClickJumpMonitor(seenFloatView.monitorInfo, url);
        }
        // All reports are sent before the jump handling and navigation below. config is
        // dereferenced without a null check, so it has to be non-null.
        IcebergTracker.reportClick("b_pfljpn13");
        visitTracker.recordClick();
        HomepageEventTracker.reportTag("uplayer");
        TravelReport.reportChannelHomepage(config.getBoothResourceId(), config.getBoothId(), "sidebar");
        AdJumpHandler.handleAdJump("floatAd", url, seenFloatView.monitorState);
        TravelClickUtils.onAdClick(seenFloatView.context, url);
    }
}
