/*
 * Holds the uri that PoiClickListener built, possibly with the stid appended, for the presenter to
 * act on.
 */
package com.meituan.android.travel.homepage.block.guesslike.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UriAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String uri;

    public UriAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Not reached after a PatchProxy dispatch, which returns early and leaves uri null.
        this.uri = str;
    }
}
