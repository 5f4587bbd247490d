/*
 * Carries a selected index from the popular-rank block as an Action with an Integer payload, and
 * the public index field holds exactly the constructor argument.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularRankIndexAction extends Action<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int index;

    public PopularRankIndexAction(int index) {
        // When the PatchProxy check reports a redirect, the call is handed to accessDispatch and
        // the early return leaves index at its default of 0.
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "557b81aeee2abbadb1cb284c1ffa8b8c", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "557b81aeee2abbadb1cb284c1ffa8b8c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.index = index;
    }
}
