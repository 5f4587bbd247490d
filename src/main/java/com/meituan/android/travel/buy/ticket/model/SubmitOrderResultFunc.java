/*
 * Processes the inner data of a submit-order response. create captures the submit model, a
 * SharkPushManager stored in the field named params, and a Context. call casts its input to
 * SubmitOrderResponseData.ResponseData and returns TravelTicketSubmitModel.handleCommitStatus of
 * the model, manager, Context and data. A new instance is made per creation because the captured
 * values belong to one submission.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.content.Context;

import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderResultFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Holds the SharkPushManager passed to create and hands it to handleCommitStatus with every
     * item.
     */
    private final SharkPushManager params;
    private final TravelTicketSubmitModel model;

    public SubmitOrderResultFunc(TravelTicketSubmitModel travelTicketSubmitModel, SharkPushManager sharkPushManager, Context context2) {
        this.model = travelTicketSubmitModel;
        this.params = sharkPushManager;
        this.context = context2;
    }

    public static rx.functions.Func1 create(TravelTicketSubmitModel travelTicketSubmitModel, SharkPushManager sharkPushManager, Context context2) {
        // PatchProxy sees the same three arguments, in the same order, that the constructor
        // receives.
        return PatchProxy.isSupport(new Object[]{travelTicketSubmitModel, sharkPushManager, context2}, null, changeQuickRedirect, true, "4be0241c1527f778c6af943a21f21bb3", 4611686018427387904L, new Class[]{TravelTicketSubmitModel.class, SharkPushManager.class, Context.class}, rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[]{travelTicketSubmitModel, sharkPushManager, context2}, null, changeQuickRedirect, true, "4be0241c1527f778c6af943a21f21bb3", new Class[]{TravelTicketSubmitModel.class, SharkPushManager.class, Context.class}, rx.functions.Func1.class) : new SubmitOrderResultFunc(travelTicketSubmitModel, sharkPushManager, context2);
    }

    @Override // rx.functions.Func1
    public final Object call(Object responseData) {
        // The input must be the inner ResponseData; passing the outer SubmitOrderResponseData
        // fails the cast with ClassCastException.
        return PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "5a8fa5e85a3c0878c6ac464bc6937d9f", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "5a8fa5e85a3c0878c6ac464bc6937d9f", new Class[]{Object.class}, Object.class) : TravelTicketSubmitModel.handleCommitStatus(this.model, this.params, this.context, (SubmitOrderResponseData.ResponseData) responseData);
    }
}
