package com.meituan.android.travel.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelHomepage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelHomepage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }
}
