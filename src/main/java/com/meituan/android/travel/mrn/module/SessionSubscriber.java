package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.d;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds a bridge and a bridge context once, then passes each emitted SessionEvent, together with
 * both, to the static resolveSession.
 */
public final class SessionSubscriber implements rx.functions.b {
    public static ChangeQuickRedirect redirect;
    private final d bridgeContext;
    private final TravelPriceCalendarBridge helper;

    public SessionSubscriber(TravelPriceCalendarBridge travelPriceCalendarBridge, d bridgeContext) {
        this.helper = travelPriceCalendarBridge;
        this.bridgeContext = bridgeContext;
    }

    /**
     * Builds a new subscriber on every call. The public constructor gives the same result but
     * skips the patch check.
     */
    public static rx.functions.b create(TravelPriceCalendarBridge travelPriceCalendarBridge, d bridgeContext) {
        return PatchProxy.isSupport(new Object[]{travelPriceCalendarBridge, bridgeContext}, null, redirect, true, "4ddb116d33d7af357393a83cc2963742", 4611686018427387904L, new Class[]{TravelPriceCalendarBridge.class, d.class}, rx.functions.b.class) ? (rx.functions.b) PatchProxy.accessDispatch(new Object[]{travelPriceCalendarBridge, bridgeContext}, null, redirect, true, "4ddb116d33d7af357393a83cc2963742", new Class[]{TravelPriceCalendarBridge.class, d.class}, rx.functions.b.class) : new SessionSubscriber(travelPriceCalendarBridge, bridgeContext);
    }

    @Override // rx.functions.b
    public final void call(Object sessionEvent) {
        if (PatchProxy.isSupport(new Object[]{sessionEvent}, this, redirect, false, "92395f391051fea0e5d32cf6c5123bf8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionEvent}, this, redirect, false, "92395f391051fea0e5d32cf6c5123bf8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-SessionEvent emission throws ClassCastException here, before resolveSession
            // runs.
            TravelPriceCalendarBridge.resolveSession(this.helper, this.bridgeContext, (SessionEvent) sessionEvent);
        }
    }
}
