/*
 * Holds nothing but the patch hook and a constructor that only consults PatchProxy.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UtilsHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The body runs a patch check and nothing else.
     */
    public UtilsHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2de6b88c7fed73e8f4a67129b65b679", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2de6b88c7fed73e8f4a67129b65b679", new Class[0], Void.TYPE);
        }
    }
}
