/*
 * Declares no members beyond its redirect field; the constructor only checks for a redirect and
 * hands construction to it when one is registered.
 */
package com.meituan.android.travel.mpplus;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MpplusConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MpplusConstants() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c612d7b4b3f5abba1b77039192e8e04", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c612d7b4b3f5abba1b77039192e8e04", new Class[0], Void.TYPE);
        }
    }
}
