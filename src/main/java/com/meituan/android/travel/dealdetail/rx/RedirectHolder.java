/*
 * Holds only a static changeQuickRedirect field. DealDetailRetrofit's JSON mapping functions check
 * it in a second PatchProxy test before they parse. The constructor does nothing of its own.
 */
package com.meituan.android.travel.dealdetail.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedirectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedirectHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b514011d3752de9f1037b86a0bfef19", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b514011d3752de9f1037b86a0bfef19", new Class[0], Void.TYPE);
        }
    }
}
