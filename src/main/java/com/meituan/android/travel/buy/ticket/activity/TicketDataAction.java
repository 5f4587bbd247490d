/*
 * Turns a stream of TicketStockInfo into date updates on a RipperModel: each emitted value goes,
 * with the model captured at creation, to the static setDateParam. No fragment is involved, and
 * create and call both check the static changeQuickRedirect first.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that holds only a RipperModel, with no fragment, and passes each TicketStockInfo to
 * setDateParam.
 */
public final class TicketDataAction implements Action1 {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RipperModel model;

    public TicketDataAction(RipperModel model) {
        this.model = model;
    }

    /**
     * Returns a new action on every call unless changeQuickRedirect, when PatchProxy accepts it,
     * provides one.
     */
    public static Action1 create(RipperModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "de08f4993544cd1d155c38941a33e726", 4611686018427387904L, new Class[]{RipperModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "de08f4993544cd1d155c38941a33e726", new Class[]{RipperModel.class}, Action1.class);
        }
        return new TicketDataAction(model);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "79d4bf640ef8acc5e2ac2c61d1ca0416", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "79d4bf640ef8acc5e2ac2c61d1ca0416", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null emission passes the cast and reaches setDateParam as null; any other type
            // throws ClassCastException.
            TravelNewBuyTicketBaseFragment.setDateParam(this.model, (TicketStockInfo) obj);
        }
    }
}
