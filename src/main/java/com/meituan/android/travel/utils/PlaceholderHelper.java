/*
 * Has no fields or methods of its own. Its constructor only asks PatchProxy whether a redirect
 * registered in changeQuickRedirect should run instead, and otherwise does nothing.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlaceholderHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PlaceholderHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "639af19993dcf34ed1554caa67b77af4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "639af19993dcf34ed1554caa67b77af4", new Class[0], Void.TYPE);
        }
    }
}
