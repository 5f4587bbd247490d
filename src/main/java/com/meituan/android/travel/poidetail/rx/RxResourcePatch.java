package com.meituan.android.travel.poidetail.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds the changeQuickRedirect hook for this package. The constructor goes through
 * PatchProxy.accessDispatch whenever isSupport accepts it.
 */
public final class RxResourcePatch {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RxResourcePatch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "174b55b30b06895a8c070f32db0a35d0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "174b55b30b06895a8c070f32db0a35d0", new Class[0], Void.TYPE);
        }
    }
}
