/*
 * Carries no fields or logic; apart from the static patch slot, it has only a constructor that
 * hands off to a registered patch through PatchProxy when one applies.
 */
package com.meituan.android.travel.destinationcitylist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CityListHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CityListHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7367b1338017523b1607232ed8598665", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7367b1338017523b1607232ed8598665", new Class[0], Void.TYPE);
        }
    }
}
