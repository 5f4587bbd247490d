/*
 * Holds no state or behavior: a final class whose only members are the redirect hook and an empty
 * public constructor.
 */
package com.meituan.android.travel.trip.newlist.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewListRetrofitSupport {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewListRetrofitSupport() {
        // The constructor body is routed through PatchProxy only when a redirect is installed in
        // changeQuickRedirect.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "678c02cc3cd8168dcd36b200b392e78b", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "678c02cc3cd8168dcd36b200b392e78b", new Class[0], void.class);
        }
    }
}
