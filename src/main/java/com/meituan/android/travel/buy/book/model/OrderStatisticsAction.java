package com.meituan.android.travel.buy.book.model;

import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;

/**
 * The page info key is taken when loadData() builds the chain, not when the response arrives. Input must
 * be an unwrapped ResponseData.
 */
public final class OrderStatisticsAction implements rx.functions.Action1 {

    private final String pageInfoKey;

    public OrderStatisticsAction(String pageInfoKey) {
        this.pageInfoKey = pageInfoKey;
    }

    public static rx.functions.Action1 create(String pageInfoKey) {
        return new OrderStatisticsAction(pageInfoKey);
    }

    @Override
    public final void call(Object o) {
        TicketBookOrderModel.writeOrderStatistics(pageInfoKey, (SubmitOrderResponseData.ResponseData) o);
    }

}
