/*
 * A single shared Rx Action1 instance. Each item it receives is cast to StatisticsEvent and handed
 * to the static TravelBookTicketFragment.handleStatisticsEvent. It keeps no fragment reference, so
 * the same object can serve every subscription that asks for it.
 */
package com.meituan.android.travel.buy.book.activity;

import com.meituan.android.travel.buy.common.event.StatisticsEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelBookTicketRefreshAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance that the static block creates and getInstance returns.
     */
    private static TravelBookTicketRefreshAction INSTANCE;

    public static Action1 getInstance() {
        return (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "58e7d82ec7fe0cf144fd93c1ac8c681b", 4611686018427387904L, new Class[0], Action1.class)) ? INSTANCE : (Action1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "58e7d82ec7fe0cf144fd93c1ac8c681b", new Class[0], Action1.class);
    }

    static {
        // Creates the shared instance when the class is loaded.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "17b85fffd78849f3b75d558510eaf3a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "17b85fffd78849f3b75d558510eaf3a4", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new TravelBookTicketRefreshAction();
        }
    }

    @Override
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4a07c2ebd8b14279030ea9c7c3eb32a2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // Any item that is not a StatisticsEvent fails this cast with a ClassCastException.
            // Only the static handler is called, so no per-fragment state is involved.
            TravelBookTicketFragment.handleStatisticsEvent((StatisticsEvent) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4a07c2ebd8b14279030ea9c7c3eb32a2", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
