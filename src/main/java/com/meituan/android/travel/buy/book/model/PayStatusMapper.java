/*
 * Adapts TicketBookOrderModel.handlePayStatus to an RxJava Func1 for loadData()'s flatMap. Each
 * unwrapped commit ResponseData becomes an Observable that emits it at once, polls the pay status,
 * or fails. Any other input type makes the cast throw.
 */
package com.meituan.android.travel.buy.book.model;

import android.content.Context;

import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;

public final class PayStatusMapper implements rx.functions.Func1 {

    private final TicketBookOrderModel model;

    private final Context context;

    public PayStatusMapper(TicketBookOrderModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    public static rx.functions.Func1 create(TicketBookOrderModel model, Context context) {
        return new PayStatusMapper(model, context);
    }

    @Override
    public final Object call(Object o) {
        return TicketBookOrderModel.handlePayStatus(model, context, (SubmitOrderResponseData.ResponseData) o);
    }

}
