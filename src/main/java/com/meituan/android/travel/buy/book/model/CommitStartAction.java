/*
 * Adapts TicketBookOrderModel.traceCommitStart to an RxJava Action0, so that loadData() logs the
 * commit start and the travel date when the submit request is subscribed.
 */
package com.meituan.android.travel.buy.book.model;

public final class CommitStartAction implements rx.functions.Action0 {

    private final TicketBookOrderModel model;

    public CommitStartAction(TicketBookOrderModel model) {
        this.model = model;
    }

    public static rx.functions.Action0 create(TicketBookOrderModel model) {
        return new CommitStartAction(model);
    }

    @Override
    public final void call() {
        TicketBookOrderModel.traceCommitStart(model);
    }

}
