/*
 * Wraps a tab's tail entry as a BaseAction, the payload TailClickListener sends to the presenter
 * when the tail is tapped.
 */
package com.meituan.android.travel.homepage.block.guesslike.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabTailAction extends BaseAction<GuessLikeData.TabRealDataTail> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GuessLikeData.TabRealDataTail tail;

    public TabTailAction(GuessLikeData.TabRealDataTail tabRealDataTail) {
        if (PatchProxy.isSupport(new Object[]{tabRealDataTail}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{GuessLikeData.TabRealDataTail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabRealDataTail}, this, changeQuickRedirect, false, "", new Class[]{GuessLikeData.TabRealDataTail.class}, Void.TYPE);
        } else {
            // Set only on the non-dispatch branch, so tail stays null if PatchProxy handles the
            // constructor. The argument itself may already be null.
            this.tail = tabRealDataTail;
        }
    }
}
