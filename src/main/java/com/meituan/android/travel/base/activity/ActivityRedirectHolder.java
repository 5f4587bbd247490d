/*
 * Holds a static changeQuickRedirect field that TravelBaseActivity.onCreate passes to PatchProxy
 * to decide whether its city-selection step is dispatched instead of run inline.
 */
package com.meituan.android.travel.base.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityRedirectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActivityRedirectHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bba817d85c9538521c6e16972ab68c54", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bba817d85c9538521c6e16972ab68c54", new Class[0], Void.TYPE);
        }
    }
}
