/*
 * Holds no state or methods; its constructor only checks PatchProxy and, when a patch is present,
 * routes construction through accessDispatch.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealDetailHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealDetailHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be07b5b7f79cd122b2257e2f7dc53a14", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be07b5b7f79cd122b2257e2f7dc53a14", new Class[0], Void.TYPE);
        }
    }
}
