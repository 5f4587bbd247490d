/*
 * Event carrying the uri of a tapped specialty item from SpecialtyBlock2's click listener to the
 * presenter's onEvent.
 */
package com.meituan.android.travel.destinationhomepage.block.specialty.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpecialtyJumpAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String uri;

    public SpecialtyJumpAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d512c2cae55711251421ae2f94550d46", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d512c2cae55711251421ae2f94550d46", new Class[]{String.class}, Void.TYPE);
            // When a patch handles construction, this returns before uri is assigned, so uri stays
            // null.
            return;
        }
        this.uri = str;
    }
}
