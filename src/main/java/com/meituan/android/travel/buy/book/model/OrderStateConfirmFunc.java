/*
 * A stateless Rx Func1 that casts each item to OrderStateConfirmResponseData and returns
 * TicketBookOrderModel.unwrapPayStatus of it. One shared instance is built in the static block and
 * handed out by getInstance(). Each method first checks PatchProxy and, when told to, returns the
 * result of PatchProxy.accessDispatch instead.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class OrderStateConfirmFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderStateConfirmFunc() {
    }

    /**
     * Has no initializer of its own, so the value set in the static block, which runs before any
     * getInstance() call, stays in place.
     */
    private static OrderStateConfirmFunc INSTANCE;
    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "393bae5df806e73e45114d26114df226", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "393bae5df806e73e45114d26114df226", new Class[0], Func1.class) : INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        // A null item casts fine and reaches unwrapPayStatus as null; an item of another type
        // throws ClassCastException here.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cd0037b91d2e506e690c937ccc630521", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cd0037b91d2e506e690c937ccc630521", new Class[]{Object.class}, Object.class) : TicketBookOrderModel.unwrapPayStatus((OrderStateConfirmResponseData) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8b5a39e6009c0073d0176335203da3c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8b5a39e6009c0073d0176335203da3c1", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new OrderStateConfirmFunc();
        }
    }
}
