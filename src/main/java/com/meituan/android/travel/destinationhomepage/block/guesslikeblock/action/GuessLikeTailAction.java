/*
 * Wraps one GuessLikeData.TabRealDataTail in a ripperweaver Action as a typed payload, kept in the
 * public tail field. When PatchProxy.isSupport takes the call, the constructor delegates to
 * accessDispatch and returns early, so tail stays null.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeTailAction extends Action<GuessLikeData.TabRealDataTail> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GuessLikeData.TabRealDataTail tail;

    public GuessLikeTailAction(GuessLikeData.TabRealDataTail tail) {
        Object[] objArr = {tail};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "017c33f46cd42445ec6df6cd71ab28b5", 6917529027641081856L, new Class[]{GuessLikeData.TabRealDataTail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tail}, this, changeQuickRedirect, false, "017c33f46cd42445ec6df6cd71ab28b5", new Class[]{GuessLikeData.TabRealDataTail.class}, Void.TYPE);
            return;
        }
        this.tail = tail;
    }
}
