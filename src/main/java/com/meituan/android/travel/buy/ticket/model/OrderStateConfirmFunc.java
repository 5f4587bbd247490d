/*
 * Pulls the pay-status part out of an order-state confirmation response. call casts its input to
 * the outer OrderStateConfirmResponseData and returns TravelTicketSubmitModel.extractPayStatus of
 * it. Because the function keeps no state, one instance is created in the static initializer and
 * getInstance returns it.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderStateConfirmFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static OrderStateConfirmFunc INSTANCE;

    static {
        // INSTANCE is assigned only when PatchProxy does not intercept this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c7610bc09ffe4571a5d595852b335989", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c7610bc09ffe4571a5d595852b335989", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new OrderStateConfirmFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a8151beabf36b6be21d2109d3e60ca41", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a8151beabf36b6be21d2109d3e60ca41", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // This takes the whole response object, not its inner ResponseData; passing the inner type
        // fails the cast with ClassCastException.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "01ff0eebb31b0af03b63193a47dfdc0b", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "01ff0eebb31b0af03b63193a47dfdc0b", new Class[]{Object.class}, Object.class) : TravelTicketSubmitModel.extractPayStatus((OrderStateConfirmResponseData) obj);
    }
}
