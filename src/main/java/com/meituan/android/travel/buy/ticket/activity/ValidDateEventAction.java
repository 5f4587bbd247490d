/*
 * Binds a fragment and a RipperModel into an Action1 for validity-date events: each emitted value
 * is cast to ValidDateEvent and handed, with both captured objects, to the static
 * handleValidDateExpire. The two references are final and set at construction, and create and call
 * both consult the static changeQuickRedirect before their own body.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.buy.ticket.block.validdate.ValidDateEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that passes each ValidDateEvent to handleValidDateExpire, together with the fragment and
 * RipperModel it was created with.
 */
public final class ValidDateEventAction implements Action1 {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelNewBuyTicketBaseFragment fragment;
    /**
     * The same model instance goes with every event, so any change handleValidDateExpire makes to
     * it is seen by later events handled here.
     */
    private final RipperModel model;

    public ValidDateEventAction(TravelNewBuyTicketBaseFragment fragment, RipperModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * Returns a new action on every call unless changeQuickRedirect supplies one.
     */
    public static Action1 create(TravelNewBuyTicketBaseFragment fragment, RipperModel model) {
        if (PatchProxy.isSupport(new Object[]{fragment, model}, null, changeQuickRedirect, true, "3ba607aa6c5c8fc4176a8e8a31128f82", 4611686018427387904L, new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment, model}, null, changeQuickRedirect, true, "3ba607aa6c5c8fc4176a8e8a31128f82", new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class}, Action1.class);
        }
        return new ValidDateEventAction(fragment, model);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2ccdd62676d3b5984496c9e351cdd28c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2ccdd62676d3b5984496c9e351cdd28c", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-null value that is not a ValidDateEvent makes this cast throw
            // ClassCastException, and handleValidDateExpire is then not called.
            TravelNewBuyTicketBaseFragment.handleValidDateExpire(this.fragment, this.model, (ValidDateEvent) obj);
        }
    }
}
