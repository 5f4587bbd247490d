/*
 * Runs commit-start logging for one submit model as an RxJava Action0. create wraps the given
 * TravelTicketSubmitModel in a new instance. Each call passes that model to
 * TravelTicketSubmitModel.logCommitStart, so every model needs its own action.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitModelAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The action keeps this model reachable for as long as the action is referenced.
     */
    private final TravelTicketSubmitModel model;

    public SubmitModelAction(TravelTicketSubmitModel travelTicketSubmitModel) {
        this.model = travelTicketSubmitModel;
    }

    public static rx.functions.Action0 create(TravelTicketSubmitModel travelTicketSubmitModel) {
        // When no patch applies, a new instance is built on every call.
        return PatchProxy.isSupport(new Object[]{travelTicketSubmitModel}, null, changeQuickRedirect, true, "672b87c2bc141ef2a0cdd016e3397206", 4611686018427387904L, new Class[]{TravelTicketSubmitModel.class}, rx.functions.Action0.class) ? (rx.functions.Action0) PatchProxy.accessDispatch(new Object[]{travelTicketSubmitModel}, null, changeQuickRedirect, true, "672b87c2bc141ef2a0cdd016e3397206", new Class[]{TravelTicketSubmitModel.class}, rx.functions.Action0.class) : new SubmitModelAction(travelTicketSubmitModel);
    }

    @Override // rx.functions.Action0
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8c56ab953cdbefa5d065b30122ae30b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8c56ab953cdbefa5d065b30122ae30b", new Class[0], Void.TYPE);
        } else {
            // Takes no input, so the only state available is the model captured at creation.
            TravelTicketSubmitModel.logCommitStart(this.model);
        }
    }
}
