/*
 * Declares only a changeQuickRedirect field and a constructor that hands off to PatchProxy when a
 * patch is registered for it; it has no other state or behavior.
 */
package com.meituan.android.travel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelPatchStub {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelPatchStub() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d84bd0c8cb94487835c7c992e7fcb216", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d84bd0c8cb94487835c7c992e7fcb216", new Class[0], Void.TYPE);
        }
    }
}
