/*
 * Handles a tap on a point-of-interest entry. After reporting the click, it tags the poi, may
 * extend the poi's uri with its stid, arms the jump monitor with that uri and sends a UriAction to
 * the presenter. Unlike the deal listeners, nothing past the click report runs when the entry or
 * its poi is null, so no event reaches the presenter.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.text.TextUtils;
import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.block.guesslike.action.UriAction;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GuessLikeBlockAdapter adapter;
    public final GuessLikeData.TabRealDataPoi tabPoi;

    public PoiClickListener(GuessLikeBlockAdapter adapter, GuessLikeData.TabRealDataPoi tabPoi) {
        this.adapter = adapter;
        this.tabPoi = tabPoi;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        IcebergTracker.reportClick("");
        if (!(this.tabPoi == null || this.tabPoi.poi == null)) {
            HomepageEventTracker.reportTags("guess", this.tabPoi.poi.getGlobalId());
            IcebergTracker.extras(view).setPoiId(this.tabPoi.poi.getId()).put("global_id", this.tabPoi.poi.getGlobalId());
            // Read once into a local so that the same, possibly extended, uri goes to both the
            // jump monitor and the UriAction.
            String uri = this.tabPoi.poi.getUri();
            // append the stid as a query parameter when the uri lacks it
            if (!(TextUtils.isEmpty(uri) || uri.contains("") || TextUtils.isEmpty(this.tabPoi.poi.getStid()))) {
                // The stid is joined with an ampersand and an equals sign, never a question mark,
                // so the result reads as a query parameter only when the uri already has a query
                // part. An empty uri or an empty stid leaves the uri unchanged.
                uri = new StringBuilder(uri).append("&").append("").append("=").append(this.tabPoi.poi.getStid()).toString();
            }
            if (this.adapter.jumpMonitor != null) {
                JumpMonitor.setClickJumpMonitor(this.adapter.jumpMonitor, uri);
            }
            ((GuessLikePresenter) this.adapter.getPresenter()).onEvent(new UriAction(uri));
        }
    }
}
