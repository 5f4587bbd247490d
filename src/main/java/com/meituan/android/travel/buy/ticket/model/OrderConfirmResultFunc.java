/*
 * Joins an earlier submit-order response with a later order-state confirmation. create captures
 * the submit response and a notify flag in a new instance. Each call to call then takes an
 * OrderStateConfirmResponseData.ResponseData and returns TravelTicketSubmitModel.mergePayStatus
 * applied to the captured pair and that input. Unlike the shared-instance converters, each
 * submission gets its own object because the captured values differ.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderConfirmResultFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction and reused for every item this function receives.
     */
    private final SubmitOrderResponseData.ResponseData responseData;
    private final boolean shouldNotify;

    public OrderConfirmResultFunc(SubmitOrderResponseData.ResponseData responseData2, boolean z) {
        this.responseData = responseData2;
        this.shouldNotify = z;
    }

    public static rx.functions.Func1 create(SubmitOrderResponseData.ResponseData responseData2, boolean z) {
        // PatchProxy's argument array boxes the flag as a Byte, 1 for true and 0 for false, while
        // the parameter types list Boolean.TYPE.
        return PatchProxy.isSupport(new Object[]{responseData2, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3b8ef80dac79ffb57209315f31e057f9", 4611686018427387904L, new Class[]{SubmitOrderResponseData.ResponseData.class, Boolean.TYPE}, rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[]{responseData2, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3b8ef80dac79ffb57209315f31e057f9", new Class[]{SubmitOrderResponseData.ResponseData.class, Boolean.TYPE}, rx.functions.Func1.class) : new OrderConfirmResultFunc(responseData2, z);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The input must be the inner ResponseData of an order-state confirmation; any other type
        // fails the cast.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "64d347d878dee06525ddc787271cfa4f", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "64d347d878dee06525ddc787271cfa4f", new Class[]{Object.class}, Object.class) : TravelTicketSubmitModel.mergePayStatus(this.responseData, this.shouldNotify, (OrderStateConfirmResponseData.ResponseData) obj);
    }
}
