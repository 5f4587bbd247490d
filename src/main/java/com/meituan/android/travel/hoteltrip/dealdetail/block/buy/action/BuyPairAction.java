/*
 * Carries an Integer pair as an action payload, kept in a public field the constructor fills
 * unless a patch handles construction.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action;

import android.util.Pair;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuyPairAction extends BaseAction<Pair<Integer, Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read directly by callers and may be reassigned, since it is public and non-final.
     */
    public Pair<Integer, Integer> range;

    public BuyPairAction(Pair<Integer, Integer> pair) {
        // Hands the call to a hot patch when one is installed
        if (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "080daf56a05a4ee5c66d47fc1f206b8c", 6917529027641081856L, new Class[]{Pair.class}, Void.TYPE)) {
            // On this path range is not assigned here, so it stays null unless the patch sets it.
            PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "080daf56a05a4ee5c66d47fc1f206b8c", new Class[]{Pair.class}, Void.TYPE);
        } else {
            this.range = pair;
        }
    }
}
