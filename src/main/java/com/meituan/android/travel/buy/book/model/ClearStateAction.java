/*
 * A stateless Rx Action0 whose call() runs TicketBookOrderModel.logPayStatusStart(). One instance,
 * created when the class initializes, is shared by all callers. Each entry point first asks
 * PatchProxy whether to hand the call to PatchProxy.accessDispatch instead.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ClearStateAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Other instances can be built, but with no fields they behave the same as INSTANCE.
     */
    public ClearStateAction() {
    }

    /**
     * Assigned once in the static block below, when the class initializes, so getInstance()
     * returns the same object on every call.
     */
    private static ClearStateAction INSTANCE;
    public static Action0 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "befe2c06ea474257c7e3ce4e29189c46", 4611686018427387904L, new Class[0], Action0.class) ? (Action0) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "befe2c06ea474257c7e3ce4e29189c46", new Class[0], Action0.class) : INSTANCE;
    }

    @Override
    public final void call() {
        // When PatchProxy takes this branch, PatchProxy.accessDispatch replaces the body entirely
        // and logPayStatusStart() is not called here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09fbc33354f7bdf0ad80237eed16cdfb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09fbc33354f7bdf0ad80237eed16cdfb", new Class[0], Void.TYPE);
        } else {
            TicketBookOrderModel.logPayStatusStart();
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f18574dd166ce7b3a49c88683b6e9fa9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f18574dd166ce7b3a49c88683b6e9fa9", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ClearStateAction();
        }
    }
}
