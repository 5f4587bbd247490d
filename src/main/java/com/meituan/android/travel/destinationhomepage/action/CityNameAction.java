/*
 * Wraps a city name string in a ripperweaver BaseAction. The constructor stores it in the public
 * value field unless a Robust patch takes the call.
 */
package com.meituan.android.travel.destinationhomepage.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CityNameAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String value;

    public CityNameAction(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "3d403643bf1c73d73b5a9fa82d4345ec", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "3d403643bf1c73d73b5a9fa82d4345ec", new Class[]{String.class}, Void.TYPE);
            // Returning here leaves value unset by this constructor, because the patch did the
            // work.
            return;
        }
        this.value = value;
    }
}
