/*
 * Forwards taps on a banner item of the ranking block's CompaignBannerView to
 * DealDetailTracker.reportBannerClick, passing the block's current Ranking, its context, its
 * compact flag and the tapped position.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.ranking;

import android.view.View;

import com.meituan.android.travel.hoteltrip.dealdetail.DealDetailTracker;
import com.meituan.android.travel.hoteltrip.dealdetail.block.compaginbanner.CompaignBannerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RankingBannerClickListener implements CompaignBannerView.BannerItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final RankingBlockView rankingBlockView;

  public RankingBannerClickListener(RankingBlockView rankingBlockView) {
    this.rankingBlockView = rankingBlockView;
  }

  @Override
  public final void onClick(View view, int i) {
    // When PatchProxy reports support, the call is dispatched through changeQuickRedirect and the
    // report below is skipped.
    if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // The cast relies on the block's model being the RankingBlockModel that
    // RankingBlockView.createModel builds.
    DealDetailTracker.reportBannerClick(((RankingBlockModel) rankingBlockView.getModel()).getValue(), rankingBlockView.getContext2(), rankingBlockView.isCompactMode(), i);
  }
}
