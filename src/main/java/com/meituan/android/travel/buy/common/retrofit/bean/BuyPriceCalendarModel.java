/*
 * A CardModel with one extra boolean, isActive, that a new instance holds as false.
 */
package com.meituan.android.travel.buy.common.retrofit.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.model.CardModel;

public class BuyPriceCalendarModel extends CardModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isActive;

    public BuyPriceCalendarModel() {
        // If PatchProxy.isSupport returns true for changeQuickRedirect, accessDispatch runs
        // instead and the else branch that sets isActive is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eb43e06cb1e1d16f309c4a0316a29a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eb43e06cb1e1d16f309c4a0316a29a4", new Class[0], Void.TYPE);
        } else {
            this.isActive = false;
        }
    }
}
