/*
 * Forwards each calendar selection emitted to an rx Action1 on to
 * TravelNewBuyTicketBaseFragment.applyCalendarExtra, together with the fragment and RipperModel
 * captured at construction. create builds the callback, and call does the forwarding. Both methods
 * first ask PatchProxy whether a replacement implementation is registered on changeQuickRedirect.
 * If one is, they return its result instead of running their own body.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarExtra;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Adapts an rx Action1 to the fragment's static applyCalendarExtra, binding the fragment and model
 * when it is created so the subscriber passes only the selection.
 */
public final class CalendarSelectCallback implements Action1 {

    /**
     * Shared by every instance; PatchProxy.isSupport reads it at the start of both methods to
     * decide whether to dispatch elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TravelNewBuyTicketBaseFragment fragment;

    private final RipperModel model;

    public CalendarSelectCallback(TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment, RipperModel ripperModel) {
        this.fragment = travelNewBuyTicketBaseFragment;
        this.model = ripperModel;
    }

    public static Action1 create(TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment, RipperModel ripperModel) {
        // Factory used in place of the constructor; with no PatchProxy dispatch it simply returns
        // a new callback holding both references.
        return PatchProxy.isSupport(new Object[]{travelNewBuyTicketBaseFragment, ripperModel}, null, changeQuickRedirect, true, "a77f9cbb98b2b2d5b3c04913601a747f", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{travelNewBuyTicketBaseFragment, ripperModel}, null, changeQuickRedirect, true, "a77f9cbb98b2b2d5b3c04913601a747f", new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class}, Action1.class) : new CalendarSelectCallback(travelNewBuyTicketBaseFragment, ripperModel);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "63dc603fd8ae81a955593f1a1987a9a2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "63dc603fd8ae81a955593f1a1987a9a2", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The emitted object is cast unchecked, so a value that is not a CalendarExtra throws
        // ClassCastException here. A null passes the cast and reaches applyCalendarExtra as null.
        TravelNewBuyTicketBaseFragment.applyCalendarExtra(this.fragment, this.model, (CalendarExtra) obj);
    }
}
