/*
 * Checks the raw response to an order submission. create captures the submit model, a Context and
 * an order token. call casts its input to the outer SubmitOrderResponseData and returns
 * TravelTicketSubmitModel.checkSubmitResponse of the model, Context, token and response. Each
 * submission gets its own instance because the captured token and model differ.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.content.Context;

import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by a strong reference for the lifetime of this function, unlike the weak reference that
     * PromotionModel keeps.
     */
    private final Context context;
    private final String orderToken;
    private final TravelTicketSubmitModel model;

    public SubmitOrderFunc(TravelTicketSubmitModel travelTicketSubmitModel, Context context2, String str) {
        this.model = travelTicketSubmitModel;
        this.context = context2;
        this.orderToken = str;
    }

    public static rx.functions.Func1 create(TravelTicketSubmitModel travelTicketSubmitModel, Context context2, String str) {
        // When no patch applies, a new instance is built on every call.
        return PatchProxy.isSupport(new Object[]{travelTicketSubmitModel, context2, str}, null, changeQuickRedirect, true, "73cc6b66321a950eab33eea046dd53fc", 4611686018427387904L, new Class[]{TravelTicketSubmitModel.class, Context.class, String.class}, rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[]{travelTicketSubmitModel, context2, str}, null, changeQuickRedirect, true, "73cc6b66321a950eab33eea046dd53fc", new Class[]{TravelTicketSubmitModel.class, Context.class, String.class}, rx.functions.Func1.class) : new SubmitOrderFunc(travelTicketSubmitModel, context2, str);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The input must be the whole SubmitOrderResponseData, not its inner ResponseData; any
        // other type fails the cast.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cf844e32a4ecbd830adf28db94b7a7b0", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cf844e32a4ecbd830adf28db94b7a7b0", new Class[]{Object.class}, Object.class) : TravelTicketSubmitModel.checkSubmitResponse(this.model, this.context, this.orderToken, (SubmitOrderResponseData) obj);
    }
}
