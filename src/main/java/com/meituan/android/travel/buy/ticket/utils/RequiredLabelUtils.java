/*
 * Static helper that reports whether a label requirement from the booking-requirement response is
 * marked required.
 */
package com.meituan.android.travel.buy.ticket.utils;

import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RequiredLabelUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state; callers use the static method directly.
     */
    public RequiredLabelUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "232349ff37dbd34cf22541f09b5c7885", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "232349ff37dbd34cf22541f09b5c7885", new Class[0], Void.TYPE);
        }
    }

    public static boolean isLabelRequired(BookRequireResponseData.LabelRequiredData labelRequiredData) {
        if (PatchProxy.isSupport(new Object[]{labelRequiredData}, null, changeQuickRedirect, true, "a24f0462f277bbc296dc13fdf3eff6e4", 4611686018427387904L, new Class[]{BookRequireResponseData.LabelRequiredData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{labelRequiredData}, null, changeQuickRedirect, true, "a24f0462f277bbc296dc13fdf3eff6e4", new Class[]{BookRequireResponseData.LabelRequiredData.class}, Boolean.TYPE)).booleanValue();
        } else {
            // A null requirement counts as not required, so callers need no null check of their
            // own.
            return labelRequiredData != null ? labelRequiredData.required : false;
        }
    }
}
