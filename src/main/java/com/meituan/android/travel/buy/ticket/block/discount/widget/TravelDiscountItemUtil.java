/*
 * Declares a final class whose only member besides the redirect field is a constructor, which
 * offers the call to PatchProxy and does nothing else either way.
 */
package com.meituan.android.travel.buy.ticket.block.discount.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDiscountItemUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDiscountItemUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "619d734b9de0116be8b781d8720dc75e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "619d734b9de0116be8b781d8720dc75e", new Class[0], Void.TYPE);
        }
    }
}
