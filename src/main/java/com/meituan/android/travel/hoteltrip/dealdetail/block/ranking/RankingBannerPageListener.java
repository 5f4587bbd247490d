/*
 * Reports each page the ranking block's banner selects to DealDetailTracker.reportBannerView, with
 * the block's current Ranking, context, compact flag and the selected index.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.ranking;

import com.meituan.android.travel.hoteltrip.dealdetail.DealDetailTracker;
import com.meituan.android.travel.hoteltrip.dealdetail.block.compaginbanner.CompaignBannerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RankingBannerPageListener implements CompaignBannerView.BannerPageListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final RankingBlockView rankingBlockView;

  public RankingBannerPageListener(RankingBlockView rankingBlockView) {
    this.rankingBlockView = rankingBlockView;
  }

  @Override
  public final void onSelected(int i) {
    // A supported PatchProxy dispatch replaces the report below.
    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    // The model is read when the page is selected, not when the listener was made, so it reflects
    // the latest Ranking.
    DealDetailTracker.reportBannerView(((RankingBlockModel) rankingBlockView.getModel()).getValue(), rankingBlockView.getContext2(), rankingBlockView.isCompactMode(), i);
  }
}
