/*
 * Bridges calendar events to TravelBookTicketFragment. As an RxJava Action1, it casts each emitted
 * value to MpCalendarEvent and hands it, together with the captured fragment and RipperModel, to
 * the fragment's static handleCalendarEvent. The create factory and call each check Robust's
 * PatchProxy first and run a patched body instead when one is installed.
 */
package com.meituan.android.travel.buy.book.activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.buy.common.block.mpcalendar.event.MpCalendarEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelBookCalendarAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelBookTicketFragment fragment;
    /**
     * Held alongside the fragment so the handler works on the same RipperModel for every event.
     */
    private final RipperModel model;

    public TravelBookCalendarAction(TravelBookTicketFragment travelBookTicketFragment, RipperModel ripperModel) {
        this.fragment = travelBookTicketFragment;
        this.model = ripperModel;
    }

    public static Action1 create(TravelBookTicketFragment travelBookTicketFragment, RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{travelBookTicketFragment, ripperModel}, null, changeQuickRedirect, true, "1e788a3dbea7c3875e9fd2a3efded0a4", 4611686018427387904L, new Class[]{TravelBookTicketFragment.class, RipperModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{travelBookTicketFragment, ripperModel}, null, changeQuickRedirect, true, "1e788a3dbea7c3875e9fd2a3efded0a4", new Class[]{TravelBookTicketFragment.class, RipperModel.class}, Action1.class);
        }
        return new TravelBookCalendarAction(travelBookTicketFragment, ripperModel);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7af9b2d2a608fdfc4675822bd9535a11", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7af9b2d2a608fdfc4675822bd9535a11", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast throws ClassCastException if the observable emits anything but an
        // MpCalendarEvent, so this action fits only calendar event streams; a null value passes
        // the cast and reaches the handler as null.
        TravelBookTicketFragment.handleCalendarEvent(this.fragment, this.model, (MpCalendarEvent) obj);
    }
}
