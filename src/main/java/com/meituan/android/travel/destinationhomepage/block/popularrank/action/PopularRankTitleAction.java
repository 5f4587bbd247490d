/*
 * Carries a title string from the popular-rank block as an Action with a String payload, and the
 * public text field stores the constructor argument, null included.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularRankTitleAction extends Action<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;

    public PopularRankTitleAction(String text) {
        // If the PatchProxy check takes over the call, accessDispatch runs instead and text stays
        // null because of the early return.
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "fc3074988ba988ff7466ad76e9240ff2", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "fc3074988ba988ff7466ad76e9240ff2", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.text = text;
    }
}
