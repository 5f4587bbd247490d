/*
 * Wraps one guess-like deal entry as a BaseAction, so DealClickListener and DealClickListener2 can
 * hand it to the presenter.
 */
package com.meituan.android.travel.homepage.block.guesslike.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabDealAction extends BaseAction<GuessLikeData.TabRealDataDeal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GuessLikeData.TabRealDataDeal deal;

    public TabDealAction(GuessLikeData.TabRealDataDeal tabRealDataDeal) {
        if (PatchProxy.isSupport(new Object[]{tabRealDataDeal}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{GuessLikeData.TabRealDataDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabRealDataDeal}, this, changeQuickRedirect, false, "", new Class[]{GuessLikeData.TabRealDataDeal.class}, Void.TYPE);
        } else {
            // Reached only when PatchProxy does not take the call; otherwise deal keeps its
            // default null. A null argument is stored as is.
            this.deal = tabRealDataDeal;
        }
    }
}
