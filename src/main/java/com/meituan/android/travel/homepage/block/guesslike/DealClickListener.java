/*
 * Handles a tap on one deal in the guess-like list. It records click analytics, arms the adapter's
 * jump monitor with the deal's link details, then sends a TabDealAction to the presenter. Each
 * listener is bound to one deal entry at construction, and tracking always runs before the
 * presenter sees the event.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.block.guesslike.action.TabDealAction;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GuessLikeBlockAdapter adapter;
    public final GuessLikeData.TabRealDataDeal tabDeal;

    public DealClickListener(GuessLikeBlockAdapter adapter, GuessLikeData.TabRealDataDeal tabDeal) {
        this.adapter = adapter;
        this.tabDeal = tabDeal;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        IcebergTracker.reportClick("");
        // The tag and iceberg extras need the deal's ids, so they are skipped when either the
        // entry or its deal is null. The click itself has already been reported above.
        if (!(this.tabDeal == null || this.tabDeal.deal == null)) {
            HomepageEventTracker.reportTags("guess", this.tabDeal.deal.globalId);
            IcebergTracker.extras(view).setDealId(this.tabDeal.deal.id).put("global_id", this.tabDeal.deal.globalId);
        }
        if (this.adapter.jumpMonitor != null && this.tabDeal != null && this.tabDeal.deal != null) {
            JumpMonitor.setClickJumpMonitor(this.adapter.jumpMonitor, this.tabDeal.deal.getUri(), this.tabDeal.deal.id, this.tabDeal.deal.channel, this.tabDeal.deal.stid);
        }
        ((GuessLikePresenter) this.adapter.getPresenter()).onEvent(new TabDealAction(this.tabDeal));
    }
}
