/*
 * Declares an empty final class whose constructor has only the PatchProxy hook: when PatchProxy
 * reports support, construction is routed through accessDispatch, and otherwise nothing happens.
 */
package com.meituan.android.travel.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetrofitConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetrofitConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06a92e720a443a9c260a5ef572e50b0d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06a92e720a443a9c260a5ef572e50b0d", new Class[0], Void.TYPE);
        }
    }
}
