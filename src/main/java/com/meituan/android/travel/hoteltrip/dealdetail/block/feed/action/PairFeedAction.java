/*
 * Carries a pair of integers as the payload of a feed action. The constructor stores the given
 * pair in a public field, unless a PatchProxy redirect takes the call first and returns before the
 * assignment.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.feed.action;

import android.util.Pair;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PairFeedAction extends Action<Pair<Integer,Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Pair<Integer,Integer> pair;

    public PairFeedAction(Pair<Integer,Integer> pair) {
        if (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "2f7d8ca14f14b1059f52fd27701d4b3b",
                6917529027641081856L, new Class[]{Pair.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "2f7d8ca14f14b1059f52fd27701d4b3b",
                    new Class[]{Pair.class}, Void.TYPE);
            // When the call is redirected, the assignment below never runs, so pair keeps its
            // default of null.
            return;
        }
        this.pair = pair;
    }
}
