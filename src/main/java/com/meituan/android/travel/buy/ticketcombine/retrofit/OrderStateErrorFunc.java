/*
 * Fallback for the payment-status stream in OrderPayStatusModel. It is placed after
 * OrderStateConverter, so network failures and parse failures alike become a null item.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;

import rx.functions.Func1;

public final class OrderStateErrorFunc implements Func1<Throwable, OrderStateConfirmResponseData> {
    public OrderStateErrorFunc() {
    }

    // Swallows the error; subscribers receive null instead.
    @Override
    public final OrderStateConfirmResponseData call(Throwable throwable) {
        return null;
    }
}
