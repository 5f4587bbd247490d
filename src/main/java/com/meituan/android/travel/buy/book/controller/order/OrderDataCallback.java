/*
 * Adapts an Rx Action1 so that every emitted value is handed to the static
 * BookOrderManager.saveOrderCoreData, together with the manager and RipperModel captured when the
 * callback was built. Callers get instances through create, and both create and call first ask
 * PatchProxy whether a patch is registered; if so, the patched path runs instead of the normal
 * body.
 */
package com.meituan.android.travel.buy.book.controller.order;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderDataCallback implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The manager and the bus are fixed at construction, and every emission passes that same pair
     * to saveOrderCoreData.
     */
    private final BookOrderManager controller;
    private final RipperModel eventBus;

    public OrderDataCallback(BookOrderManager controller, RipperModel eventBus) {
        this.controller = controller;
        this.eventBus = eventBus;
    }

    public static Action1<Object> create(BookOrderManager controller, RipperModel eventBus) {
        // When PatchProxy reports a patch for this factory, the dispatched result is returned;
        // otherwise a new OrderDataCallback is built.
        return (PatchProxy.isSupport(new Object[]{controller, eventBus}, null, changeQuickRedirect, true, "61fd650e6c6361944f68431b25c140d3", 4611686018427387904L, new Class[]{BookOrderManager.class, RipperModel.class}, Action1.class)) ? (Action1) PatchProxy.accessDispatch(new Object[]{controller, eventBus}, null, changeQuickRedirect, true, "61fd650e6c6361944f68431b25c140d3", new Class[]{BookOrderManager.class, RipperModel.class}, Action1.class) : new OrderDataCallback(controller, eventBus);
    }

    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "6f00b0d238ae91ad758b96775e0e6c60", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "6f00b0d238ae91ad758b96775e0e6c60", new Class[]{Object.class}, Void.TYPE);
        } else {
            BookOrderManager.saveOrderCoreData(this.controller, this.eventBus, o);
        }
    }
}
