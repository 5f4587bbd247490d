/*
 * Holds one group-buy deal's state. GroupBuyPresenter keeps it in GroupBuyModel, and GroupBuyView
 * copies it onto the buy bar. price and departureTime are package-private and are changed in place
 * when a date is picked.
 */
package com.meituan.android.travel.grouptour.reuseblock.groupbuyview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupBuyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * GroupBuyView reads this code to choose the buy button's label and whether the button is
     * enabled.
     */
    public int status;
    public long dealId;
    public String title;
    double price;
    long departureTime;
    public long deadline;
    public int quota;

    public final void setPrice(double price) {
        if (PatchProxy.isSupport(new Object[]{new Double(price)}, this, changeQuickRedirect, false, "423faeef273a88c357506ea537f36fdc", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(price)}, this, changeQuickRedirect, false, "423faeef273a88c357506ea537f36fdc", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        // This is the only setter. departureTime has no setter here and is written directly by
        // GroupBuyPresenter.
        this.price = price;
    }

    public GroupBuyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d3f9a281543befd88905a2aa0246082", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d3f9a281543befd88905a2aa0246082", new Class[0], Void.TYPE);
        }
    }
}
