/*
 * Decides whether one calendar price-stock entry is bookable: it must be non-null, have stock
 * above zero and carry status 1.
 */
package com.meituan.android.travel.buy.common.utils;

import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceStockChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isBookable(TicketCalendarPriceStockResponseData.PriceStock priceStock) {
        // Starts true and is cleared only by the single combined check below.
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{priceStock}, null, changeQuickRedirect, true, "5897f3a57d0a1a8a464e598af482ed3d", 4611686018427387904L, new Class[]{TicketCalendarPriceStockResponseData.PriceStock.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{priceStock}, null, changeQuickRedirect, true, "5897f3a57d0a1a8a464e598af482ed3d", new Class[]{TicketCalendarPriceStockResponseData.PriceStock.class}, Boolean.TYPE)).booleanValue();
        } else if (priceStock == null) {
            return false;
        } else {
            // Either condition alone rejects the entry: stock 3 with status 0 returns false, and
            // so does status 1 with stock 0.
            if (priceStock.stock <= 0 || priceStock.status != 1) {
                z = false;
            }
            return z;
        }
    }

    /**
     * There is no state, so the constructor only carries the patch hook.
     */
    public PriceStockChecker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ba3831abceb8f24d607c0168107b95b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ba3831abceb8f24d607c0168107b95b", new Class[0], Void.TYPE);
        }
    }
}
