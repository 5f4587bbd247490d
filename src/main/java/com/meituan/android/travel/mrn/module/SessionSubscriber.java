/*
 * Success handler for an rx chain that keeps a bridge and a React Native Callback and passes both,
 * with each SessionEvent it receives, to TravelPriceCalendarBridge.resolveSession. It mirrors
 * ErrorSubscriber, which hands Throwables to rejectSession with the same kind of pair.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.Callback;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SessionSubscriber implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * JavaScript callback that is handed unchanged to resolveSession for every event.
     */
    private final Callback bridgeContext;
    private final TravelPriceCalendarBridge helper;

    public SessionSubscriber(TravelPriceCalendarBridge travelPriceCalendarBridge, Callback bridgeContext) {
        this.helper = travelPriceCalendarBridge;
        this.bridgeContext = bridgeContext;
    }

    public static rx.functions.Action1 create(TravelPriceCalendarBridge travelPriceCalendarBridge, Callback bridgeContext) {
        // Creates a new subscriber per call, so each one stays tied to the single callback it was
        // built with.
        return PatchProxy.isSupport(new Object[]{travelPriceCalendarBridge, bridgeContext}, null, changeQuickRedirect, true, "4ddb116d33d7af357393a83cc2963742", 4611686018427387904L, new Class[]{TravelPriceCalendarBridge.class, Callback.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{travelPriceCalendarBridge, bridgeContext}, null, changeQuickRedirect, true, "4ddb116d33d7af357393a83cc2963742", new Class[]{TravelPriceCalendarBridge.class, Callback.class}, rx.functions.Action1.class) : new SessionSubscriber(travelPriceCalendarBridge, bridgeContext);
    }

    @Override // rx.functions.Action1
    public final void call(Object sessionEvent) {
        if (PatchProxy.isSupport(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "92395f391051fea0e5d32cf6c5123bf8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "92395f391051fea0e5d32cf6c5123bf8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Each item must be a SessionEvent; anything else throws ClassCastException before
            // resolveSession is reached.
            TravelPriceCalendarBridge.resolveSession(this.helper, this.bridgeContext, (SessionEvent) sessionEvent);
        }
    }
}
