/*
 * Action object carrying a pair of integers; the constructor keeps the given pair in the public
 * field pair for whoever handles the action.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.action;

import android.util.Pair;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopInfoPairAction extends BaseAction<Pair<Integer, Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Pair<Integer, Integer> pair;

    public ShopInfoPairAction(Pair<Integer, Integer> item) {
        // When a redirect on changeQuickRedirect takes the call, the constructor returns early and
        // pair stays null.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "8a1be43da9f6652ebb8924ccd2e1eb3b", 6917529027641081856L, new Class[]{Pair.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "8a1be43da9f6652ebb8924ccd2e1eb3b", new Class[]{Pair.class}, Void.TYPE);
            return;
        }
        this.pair = item;
    }
}
