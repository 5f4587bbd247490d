/*
 * Error handler for an rx chain that keeps a bridge and a React Native Callback and passes both,
 * with each Throwable it receives, to TravelPriceCalendarBridge.rejectSession. create pairs the
 * bridge with one callback and call does the hand-off.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.Callback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorSubscriber implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * JavaScript callback that is passed unchanged to rejectSession on every error this handler
     * sees.
     */
    private final Callback bridgeContext;
    private final TravelPriceCalendarBridge helper;

    public ErrorSubscriber(TravelPriceCalendarBridge travelPriceCalendarBridge, Callback bridgeContext) {
        this.helper = travelPriceCalendarBridge;
        this.bridgeContext = bridgeContext;
    }

    public static rx.functions.Action1 create(TravelPriceCalendarBridge travelPriceCalendarBridge, Callback bridgeContext) {
        // Builds a fresh handler on each call, so every handler is bound to exactly the callback
        // it was created with.
        return PatchProxy.isSupport(new Object[]{travelPriceCalendarBridge, bridgeContext}, null, changeQuickRedirect, true, "8e7163cf46c14b718e74a6c3bfa555cd", 4611686018427387904L, new Class[]{TravelPriceCalendarBridge.class, Callback.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{travelPriceCalendarBridge, bridgeContext}, null, changeQuickRedirect, true, "8e7163cf46c14b718e74a6c3bfa555cd", new Class[]{TravelPriceCalendarBridge.class, Callback.class}, rx.functions.Action1.class) : new ErrorSubscriber(travelPriceCalendarBridge, bridgeContext);
    }

    @Override // rx.functions.Action1
    public final void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ce27afaa71fc4efb3a6bb91a1af01d95", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ce27afaa71fc4efb3a6bb91a1af01d95", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only Throwable items are accepted; any other item makes this cast throw
            // ClassCastException instead of reaching rejectSession.
            TravelPriceCalendarBridge.rejectSession(this.helper, this.bridgeContext, (Throwable) throwable);
        }
    }
}
