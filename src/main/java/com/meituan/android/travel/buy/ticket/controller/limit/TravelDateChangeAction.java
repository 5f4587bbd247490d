/*
 * Adapts a VisitorLimitController into an Rx Action1, so the controller's debounced stream can
 * hand each value to the static onTravelDateChanged handler. create builds the adapter unless a
 * PatchProxy dispatch supplies one. call forwards the raw object unchanged and leaves the Bundle
 * cast and null handling to the handler.
 */
package com.meituan.android.travel.buy.ticket.controller.limit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDateChangeAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed back as the first argument of onTravelDateChanged; it is set once and never replaced.
     */
    private final VisitorLimitController controller;

    public TravelDateChangeAction(VisitorLimitController visitorLimitController) {
        this.controller = visitorLimitController;
    }

    public static rx.functions.Action1 create(VisitorLimitController visitorLimitController) {
        return PatchProxy.isSupport(new Object[]{visitorLimitController}, null, changeQuickRedirect, true, "4e74f95387b26e50aa1d40912700a610", 4611686018427387904L, new Class[]{VisitorLimitController.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{visitorLimitController}, null, changeQuickRedirect, true, "4e74f95387b26e50aa1d40912700a610", new Class[]{VisitorLimitController.class}, rx.functions.Action1.class) : new TravelDateChangeAction(visitorLimitController);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // When a patch answers isSupport, the patched body runs instead and the controller is not
        // called at all.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "27659289f43193714297dbf80a66310b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "27659289f43193714297dbf80a66310b", new Class[]{Object.class}, Void.TYPE);
        } else {
            VisitorLimitController.onTravelDateChanged(this.controller, obj);
        }
    }
}
