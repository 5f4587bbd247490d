package com.meituan.android.travel.poidetail.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Its changeQuickRedirect is also checked by PoiAnnouncementClickListener.onClick as a second hook
 * before that method's default body runs.
 */
public final class UtilsPatch {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UtilsPatch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa3aeeb8a548c0d5b27efec923628e07", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa3aeeb8a548c0d5b27efec923628e07", new Class[0], Void.TYPE);
        }
    }
}
