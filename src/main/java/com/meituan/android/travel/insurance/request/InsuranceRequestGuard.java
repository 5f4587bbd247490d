/*
 * Holds the static redirect field that InsuranceListMapper checks when it unwraps the data object;
 * apart from its own redirect check, the constructor does nothing.
 */
package com.meituan.android.travel.insurance.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceRequestGuard {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InsuranceRequestGuard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42a2c2bfb929177071cec2f558c92848", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42a2c2bfb929177071cec2f558c92848", new Class[0], Void.TYPE);
        }
    }
}
