/*
 * Reports whether the user tied to a context is logged in by asking the passport account. A null
 * context or a missing account counts as logged out.
 */
package com.meituan.android.travel.utils;

import android.content.Context;

import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "526042714981bb3bc79f3dd760b01cc4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "526042714981bb3bc79f3dd760b01cc4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns false for a null context or when PassportManager returns no account. Otherwise it
     * returns the account's own isLoggedIn result unchanged. PatchProxy may answer first when it
     * reports support for the call.
     */
    public static boolean isLoggedIn(Context context) {
        boolean isLogin = false;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "32af6d84541983fc792ff96b42f0becf", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "32af6d84541983fc792ff96b42f0becf", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else if (context == null) {
            return false;
        } else {
            PassportAccount account = PassportManager.getAccount(context);
            if (account != null) {
                isLogin = account.isLoggedIn(context);
            }
            return isLogin;
        }
    }
}
