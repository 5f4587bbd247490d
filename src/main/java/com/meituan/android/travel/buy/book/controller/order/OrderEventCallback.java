/*
 * Wraps BookOrderManager.loadOrderCoreData as an Rx Action1, so a stream can pass its emitted
 * value straight into it. The manager and RipperModel captured here go along with each value. Both
 * create and call defer to PatchProxy when it reports a patch.
 */
package com.meituan.android.travel.buy.book.controller.order;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderEventCallback implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both references are final and shared by every call, so one instance always forwards to the
     * same manager and bus.
     */
    private final BookOrderManager controller;
    private final RipperModel eventBus;

    public OrderEventCallback(BookOrderManager controller, RipperModel eventBus) {
        this.controller = controller;
        this.eventBus = eventBus;
    }

    public static Action1<Object> create(BookOrderManager controller, RipperModel eventBus) {
        // This factory returns the patched callback when PatchProxy supports the call, and a fresh
        // OrderEventCallback when it does not.
        return (PatchProxy.isSupport(new Object[]{controller, eventBus}, null, changeQuickRedirect, true, "3592afd24a5118bf41489a680f407e08", 4611686018427387904L, new Class[]{BookOrderManager.class, RipperModel.class}, Action1.class)) ? (Action1) PatchProxy.accessDispatch(new Object[]{controller, eventBus}, null, changeQuickRedirect, true, "3592afd24a5118bf41489a680f407e08", new Class[]{BookOrderManager.class, RipperModel.class}, Action1.class) : new OrderEventCallback(controller, eventBus);
    }

    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "122798d09a66d732294a387abe72c399", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "122798d09a66d732294a387abe72c399", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted value is passed on unchanged, with no null check, so handling of null
            // values is left to loadOrderCoreData.
            BookOrderManager.loadOrderCoreData(this.controller, this.eventBus, o);
        }
    }
}
