package com.meituan.android.travel.buy.book.model;

import android.content.Context;

import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;

/**
 * Adapter for checkSubmitResponse. The path argument receives the full request URL from loadData(), used
 * only in the monitor error report. The input must be a SubmitOrderResponseData or the cast fails.
 */
public final class SubmitResponseMapper implements rx.functions.Func1 {

    private final TicketBookOrderModel model;

    private final Context context;

    private final String path;

    public SubmitResponseMapper(TicketBookOrderModel model, Context context, String path) {
        this.model = model;
        this.context = context;
        this.path = path;
    }

    public static rx.functions.Func1 create(TicketBookOrderModel model, Context context, String path) {
        return new SubmitResponseMapper(model, context, path);
    }

    @Override
    public final Object call(Object o) {
        return TicketBookOrderModel.checkSubmitResponse(model, context, path, (SubmitOrderResponseData) o);
    }

}
