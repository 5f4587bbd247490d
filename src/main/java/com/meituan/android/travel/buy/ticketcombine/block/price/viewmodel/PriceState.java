/*
 * Mutable price selection holding a quantity and a selected flag, which the constructor resets to
 * zero and false unless PatchProxy takes the call instead.
 */
package com.meituan.android.travel.buy.ticketcombine.block.price.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceState {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PriceState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1e3c03d9d974bbfcc3fba45dceaa65f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1e3c03d9d974bbfcc3fba45dceaa65f", new Class[0], Void.TYPE);
        } else {
            this.quantity = 0;
            this.selected = false;
        }
    }

    /**
     * Both fields are public and unguarded, so any holder can change them directly.
     */
    public int quantity;
    public boolean selected;
}
