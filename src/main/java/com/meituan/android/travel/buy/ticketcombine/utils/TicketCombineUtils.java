/*
 * Carries no behavior of its own. Apart from the patch hook field, it has only a constructor that
 * forwards to PatchProxy when a redirect is installed.
 */
package com.meituan.android.travel.buy.ticketcombine.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TicketCombineUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TicketCombineUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f84ff2e7a613d4ca43a9499967626b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f84ff2e7a613d4ca43a9499967626b2", new Class[0], Void.TYPE);
        }
    }
}
