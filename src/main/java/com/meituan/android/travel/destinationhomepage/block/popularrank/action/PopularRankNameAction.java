/*
 * Carries a name string from the popular-rank block as an Action with a String payload, and the
 * public text field stores the constructor argument, null included.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularRankNameAction extends Action<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;

    public PopularRankNameAction(String text) {
        // If the PatchProxy check takes over the call, accessDispatch runs instead and text stays
        // null because of the early return.
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "fea00bfa7f7dfb8ea9211f8c238c85a4", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "fea00bfa7f7dfb8ea9211f8c238c85a4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.text = text;
    }
}
