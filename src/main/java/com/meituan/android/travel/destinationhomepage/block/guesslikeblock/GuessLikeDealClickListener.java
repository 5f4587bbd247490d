/*
 * Handles a tap on one deal row. It first sends a GuessLikeDealAction to the block's presenter,
 * which opens the deal page, then reports the deal and its row position to the fragment listener
 * if one is set. The three fields are fixed at construction, so one listener is made per row.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock;

import android.view.View;

import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action.GuessLikeDealAction;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeDealClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GuessLikeBlockView blockView;
    private final GuessLikeData.TabRealDataDeal deal;
    private final int position;

    public GuessLikeDealClickListener(GuessLikeBlockView guessLikeBlockView, GuessLikeData.TabRealDataDeal tabRealDataDeal, int i) {
        this.blockView = guessLikeBlockView;
        this.deal = tabRealDataDeal;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy.isSupport returns true, accessDispatch handles the tap and neither the
        // presenter nor the fragment listener is called here.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "26e2d41747be935a64ee15c87eb7bc19", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "26e2d41747be935a64ee15c87eb7bc19", new Class[]{View.class}, Void.TYPE);
            return;
        }
        ((GuessLikePresenter) this.blockView.getPresenter()).onEvent(new GuessLikeDealAction(this.deal));
        if (this.blockView.getFragmentListener() != null) {
            this.blockView.getFragmentListener().onItemClick(this.deal, this.position);
        }
    }
}
