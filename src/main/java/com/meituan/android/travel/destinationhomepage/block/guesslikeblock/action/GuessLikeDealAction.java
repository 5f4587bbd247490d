/*
 * Wraps one GuessLikeData.TabRealDataDeal in a ripperweaver Action so it can be passed around as a
 * typed payload, kept in the public deal field. When PatchProxy.isSupport takes the call, the
 * constructor delegates to accessDispatch and returns, leaving deal null.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeDealAction extends Action<GuessLikeData.TabRealDataDeal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GuessLikeData.TabRealDataDeal deal;

    public GuessLikeDealAction(GuessLikeData.TabRealDataDeal deal) {
        Object[] objArr = {deal};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d0246037b6a49f82e1f1d93ae64a9a60", 6917529027641081856L, new Class[]{GuessLikeData.TabRealDataDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal}, this, changeQuickRedirect, false, "d0246037b6a49f82e1f1d93ae64a9a60", new Class[]{GuessLikeData.TabRealDataDeal.class}, Void.TYPE);
            return;
        }
        this.deal = deal;
    }
}
