/*
 * Gives TravelApplication.onCreate a redirect field to check. When that check finds no patch, the
 * base-config step does nothing at all. The constructor has no work besides its own patch check.
 */
package com.meituan.android.travel.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Only holds the changeQuickRedirect that TravelApplication.onCreate checks for its base-config hook.
 */
public final class TravelBaseConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelBaseConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72ba4cb6b4101af6a3c09c5833f737af", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72ba4cb6b4101af6a3c09c5833f737af", new Class[0], Void.TYPE);
        }
    }
}
