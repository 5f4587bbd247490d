/*
 * A WeaverAction that carries one link string. The constructor assigns it unless a Robust patch
 * takes over construction, in which case the patch decides whether it is set.
 */
package com.meituan.android.travel.destinationhomepage.block.header.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LinkAction extends WeaverAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook

    /**
     * This field is public and mutable. It holds the constructor argument as given, null included,
     * with no check.
     */
    public String link;

    public LinkAction(final String link) {
        if (PatchProxy.isSupport(new Object[]{link}, this, changeQuickRedirect, false, "fa700f6d0b292f8eb644f6f4ba059d6f", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{link}, this, changeQuickRedirect, false, "fa700f6d0b292f8eb644f6f4ba059d6f", new Class[]{String.class}, Void.TYPE);
        } else {
            this.link = link;
        }
    }
}
