/*
 * An empty base class. Its only behavior is the Robust check in the constructor: when
 * PatchProxy.isSupport accepts, accessDispatch runs; otherwise, construction does nothing.
 */
package com.meituan.android.travel.poidetail.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiDetailRetrofitBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiDetailRetrofitBase() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "994042b45f63af0329dec92f93e30639", 6917529027641081856L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "994042b45f63af0329dec92f93e30639", new Class[0], Void.TYPE);
    }
}
