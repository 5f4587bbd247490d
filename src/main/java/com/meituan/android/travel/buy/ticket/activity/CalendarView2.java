/*
 * Binds a fragment and a RipperModel into an Action1 for calendar events: each emitted value is
 * cast to MpCalendarEvent and passed, together with both captured objects, to the static
 * handleCalendarEmpty. Both references are final and set once at construction, and create and call
 * each consult the static changeQuickRedirect before running their own body.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.buy.common.block.mpcalendar.event.MpCalendarEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that passes each MpCalendarEvent to handleCalendarEmpty, together with the fragment
 * and RipperModel it was created with.
 */
public final class CalendarView2 implements Action1 {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelNewBuyTicketBaseFragment fragment;
    /**
     * The same model instance goes with every event, so anything handleCalendarEmpty changes on it
     * is seen when later events reach this action.
     */
    private final RipperModel model;

    public CalendarView2(TravelNewBuyTicketBaseFragment fragment, RipperModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * Returns a new action on every call unless changeQuickRedirect supplies one.
     */
    public static Action1 create(TravelNewBuyTicketBaseFragment fragment, RipperModel model) {
        if (PatchProxy.isSupport(new Object[]{fragment, model}, null, changeQuickRedirect, true, "b1da48c84b9e8f33b2422076341787a7", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment, model}, null, changeQuickRedirect, true, "b1da48c84b9e8f33b2422076341787a7", new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class}, Action1.class);
        }
        return new CalendarView2(fragment, model);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2a1b8d074ce36837f8810b8fb1393cb0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2a1b8d074ce36837f8810b8fb1393cb0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-null value that is not an MpCalendarEvent makes this cast throw
            // ClassCastException before handleCalendarEmpty runs.
            TravelNewBuyTicketBaseFragment.handleCalendarEmpty(this.fragment, this.model, (MpCalendarEvent) obj);
        }
    }
}
