/*
 * Keeps the last non-zero-status message seen by InsuranceListMapper in a static field, so any
 * caller in the process can read it after a request fails.
 */
package com.meituan.android.travel.insurance.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceRequestMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so only InsuranceListMapper's package writes it; null until the first
     * failing response, then holds that message until the next one replaces it.
     */
    static String message;

    public InsuranceRequestMessageHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28d0683d58e1b989db212e119e547039", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28d0683d58e1b989db212e119e547039", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the shared value as it stands, with no reset.
     */
    public static String getMessage() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9c607230524d797a234a63b4f11c65e5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9c607230524d797a234a63b4f11c65e5", new Class[0], String.class);
        }
        return message;
    }
}
