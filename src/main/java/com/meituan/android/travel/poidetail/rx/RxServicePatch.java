package com.meituan.android.travel.poidetail.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds the changeQuickRedirect hook for this package. The constructor goes through
 * PatchProxy.accessDispatch whenever isSupport accepts it.
 */
public final class RxServicePatch {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RxServicePatch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "494dd95b1a781d4da89dcf292fe68ea8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "494dd95b1a781d4da89dcf292fe68ea8", new Class[0], Void.TYPE);
        }
    }
}
