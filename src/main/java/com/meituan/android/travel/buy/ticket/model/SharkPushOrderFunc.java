/*
 * Handles a push update for an order that has already been submitted. create captures the submit
 * model, the submit response data and a notify flag in a new instance. Each item given to call is
 * cast to TravelTicketSubmitModel.SharkPushOrder and passed with those three values to
 * TravelTicketSubmitModel.handleSharkPushOrder, and the result is returned. Because the captured
 * values belong to one submission, each submission needs its own instance.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkPushOrderFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model is passed to the handler with every item, so this function keeps it reachable for
     * as long as it is referenced.
     */
    private final TravelTicketSubmitModel model;
    private final SubmitOrderResponseData.ResponseData responseData;
    private final boolean shouldNotify;

    public SharkPushOrderFunc(TravelTicketSubmitModel travelTicketSubmitModel, SubmitOrderResponseData.ResponseData responseData2, boolean z) {
        this.model = travelTicketSubmitModel;
        this.responseData = responseData2;
        this.shouldNotify = z;
    }

    public static rx.functions.Func1 create(TravelTicketSubmitModel travelTicketSubmitModel, SubmitOrderResponseData.ResponseData responseData2, boolean z) {
        // The flag is boxed as a Byte, 1 or 0, for PatchProxy's argument array, while the
        // parameter types list Boolean.TYPE.
        return PatchProxy.isSupport(new Object[]{travelTicketSubmitModel, responseData2, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cdc058b489405bcea4f2757e1466900f", 4611686018427387904L, new Class[]{TravelTicketSubmitModel.class, SubmitOrderResponseData.ResponseData.class, Boolean.TYPE}, rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[]{travelTicketSubmitModel, responseData2, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cdc058b489405bcea4f2757e1466900f", new Class[]{TravelTicketSubmitModel.class, SubmitOrderResponseData.ResponseData.class, Boolean.TYPE}, rx.functions.Func1.class) : new SharkPushOrderFunc(travelTicketSubmitModel, responseData2, z);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // Items that are not a SharkPushOrder fail the cast with ClassCastException before the
        // handler runs.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "28ad172ff7c5e42addc75455ad02e274", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "28ad172ff7c5e42addc75455ad02e274", new Class[]{Object.class}, Object.class) : TravelTicketSubmitModel.handleSharkPushOrder(this.model, this.responseData, this.shouldNotify, (TravelTicketSubmitModel.SharkPushOrder) obj);
    }
}
