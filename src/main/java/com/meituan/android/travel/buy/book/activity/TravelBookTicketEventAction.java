/*
 * Adapts an Rx Action1 to TravelBookTicketFragment. Each item it receives is cast to RipperEvent
 * and passed, together with the stored fragment, to TravelBookTicketFragment.handleEvent. create
 * builds one action per fragment, so the action holds that fragment for as long as its subscriber
 * keeps it.
 */
package com.meituan.android.travel.buy.book.activity;

import com.meituan.android.travel.base.ripper.event.RipperEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelBookTicketEventAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose events this action delivers, fixed at construction.
     */
    private final TravelBookTicketFragment fragment;

    @Override
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "95d3c288d602ce4e64f5b0a80e43f9c4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // Any item that is not a RipperEvent fails this cast with a ClassCastException.
            TravelBookTicketFragment.handleEvent(this.fragment, (RipperEvent) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "95d3c288d602ce4e64f5b0a80e43f9c4", new Class[]{Object.class}, Void.TYPE);
        }
    }

    public TravelBookTicketEventAction(TravelBookTicketFragment travelBookTicketFragment) {
        this.fragment = travelBookTicketFragment;
    }

    /**
     * Factory that returns a new action bound to the given fragment, unless a patch supplies the
     * result.
     */
    public static Action1 create(TravelBookTicketFragment travelBookTicketFragment) {
        return (!PatchProxy.isSupport(new Object[]{travelBookTicketFragment}, null, changeQuickRedirect, true, "1d792922b4c9f0330eda2f687c4bc07e", 4611686018427387904L, new Class[]{TravelBookTicketFragment.class}, Action1.class)) ? new TravelBookTicketEventAction(travelBookTicketFragment) : (Action1) PatchProxy.accessDispatch(new Object[]{travelBookTicketFragment}, null, changeQuickRedirect, true, "1d792922b4c9f0330eda2f687c4bc07e", new Class[]{TravelBookTicketFragment.class}, Action1.class);
    }
}
