/*
 * Turns each emitted value into a call to BookOrderManager.validateAndSubmit for the captured
 * manager. Unlike the other callbacks, it holds no RipperModel. The create factory and call both
 * check PatchProxy first.
 */
package com.meituan.android.travel.buy.book.controller.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderResultCallback implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This manager is the only state, and it is reused for every value the stream emits.
     */
    private final BookOrderManager controller;

    public OrderResultCallback(BookOrderManager controller) {
        this.controller = controller;
    }

    public static Action1<Object> create(BookOrderManager controller) {
        // Returns the patched callback when PatchProxy supports the call, and otherwise wraps the
        // given manager.
        return (PatchProxy.isSupport(new Object[]{controller}, null, changeQuickRedirect, true, "b09e10fe894b8297a4195b4d6edcf6d5", 4611686018427387904L, new Class[]{BookOrderManager.class}, Action1.class)) ? (Action1) PatchProxy.accessDispatch(new Object[]{controller}, null, changeQuickRedirect, true, "b09e10fe894b8297a4195b4d6edcf6d5", new Class[]{BookOrderManager.class}, Action1.class) : new OrderResultCallback(controller);
    }

    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "9404781a840b24240a05e4cd621bda09", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "9404781a840b24240a05e4cd621bda09", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The value reaches validateAndSubmit unchanged and without a null check.
            BookOrderManager.validateAndSubmit(this.controller, o);
        }
    }
}
