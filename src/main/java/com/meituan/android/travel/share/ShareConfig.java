/*
 * Holds no settings: it has just the PatchProxy redirect field and a constructor that defers to
 * accessDispatch when a redirect is supported.
 */
package com.meituan.android.travel.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShareConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecfd9533989997d4e43c806ff61d4b7d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecfd9533989997d4e43c806ff61d4b7d", new Class[0], Void.TYPE);
        }
    }
}
