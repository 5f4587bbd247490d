/*
 * Turns an Integer stream into amount updates on a RipperModel: each emitted value is passed, with
 * the model captured at creation, to the static setAmountParam. Since no fragment is held, the
 * action can be built from the model alone.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that holds only a RipperModel, with no fragment, and passes each emitted Integer to
 * setAmountParam.
 */
public final class IntegerValueAction implements Action1 {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RipperModel model;

    public IntegerValueAction(RipperModel model) {
        this.model = model;
    }

    /**
     * Returns a new action on every call unless changeQuickRedirect, accepted by PatchProxy,
     * supplies one.
     */
    public static Action1 create(RipperModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "f312a73dfd0b7a2b8b4801389a89590b", 4611686018427387904L, new Class[]{RipperModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "f312a73dfd0b7a2b8b4801389a89590b", new Class[]{RipperModel.class}, Action1.class);
        }
        return new IntegerValueAction(model);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "416e7fd14597caeed9e059c3177569ce", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "416e7fd14597caeed9e059c3177569ce", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Casting null to Integer succeeds, so a null emission reaches setAmountParam as null;
            // any other non-Integer value throws ClassCastException.
            TravelNewBuyTicketBaseFragment.setAmountParam(this.model, (Integer) obj);
        }
    }
}
