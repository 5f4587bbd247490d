/*
 * Has no state beyond the PatchProxy redirect field, and its constructor does nothing unless a
 * redirect reports support for it.
 */
package com.meituan.android.travel.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripHomepageDefaults {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TripHomepageDefaults() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59e65b07ca8d94d4f49e3cf2e7801b09", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59e65b07ca8d94d4f49e3cf2e7801b09", new Class[0], void.class);
        }
    }
}
