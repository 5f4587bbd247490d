/*
 * Plain holder for the values the presenter in this package shows in the buy bar: a deal id, a
 * price, a count and whether the price-detail popup is open.
 */
package com.meituan.android.travel.buy.grouptour.block.buybar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyBarInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long dealId;
    /**
     * Set true when the presenter opens the popup and false when it closes it or on a
     * BuyPageEvent; a fresh instance starts false.
     */
    boolean showing;
    int price;
    int count;

    public final void setDealId(long j) {
        // Each method first asks PatchProxy whether to route the call through accessDispatch, and
        // the local body runs only when it does not.
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "d6242fb833bdf53d4496cafa93f5b016", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "d6242fb833bdf53d4496cafa93f5b016", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.dealId = j;
        }
    }

    public BuyBarInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5f7f3c48d3576565240b33e8e99c561", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5f7f3c48d3576565240b33e8e99c561", new Class[0], Void.TYPE);
        }
    }
}
