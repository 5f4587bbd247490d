/*
 * Has no behavior of its own. Its constructor only forwards to PatchProxy when a redirect is
 * installed, and otherwise does nothing.
 */
package com.meituan.android.travel.buy.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7017c85111ba9f8065712687608dc876", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7017c85111ba9f8065712687608dc876", new Class[0], Void.TYPE);
        }
    }
}
