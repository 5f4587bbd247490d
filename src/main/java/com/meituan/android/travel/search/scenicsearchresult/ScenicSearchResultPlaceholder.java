/*
 * An empty final class with no state: its no-argument constructor does nothing unless
 * PatchProxy.isSupport reports a redirect, in which case the call goes to
 * PatchProxy.accessDispatch instead.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicSearchResultPlaceholder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScenicSearchResultPlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f58570f77f66813d8c533d48f476ff17", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f58570f77f66813d8c533d48f476ff17", new Class[0], Void.TYPE);
        }
    }
}
