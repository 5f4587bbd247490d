/*
 * Carries a String payload for the reserve block as a BaseAction typed on String. The constructor
 * stores the given text in content, except when PatchProxy.isSupport reports a redirect; then
 * accessDispatch runs instead and content stays null.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReserveAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;

    public ReserveAction(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "1fba2d64885b6d9bee56486ac54d30ed", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "1fba2d64885b6d9bee56486ac54d30ed", new Class[]{String.class}, Void.TYPE);
        } else {
            this.content = content;
        }
    }
}
