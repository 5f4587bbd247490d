/*
 * Adapts an untyped Rx Action1 to TipPresenter.updateTipText, passing the captured presenter and
 * block along with each emitted TicketStockInfo.
 */
package com.meituan.android.travel.buy.common.block.tip;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;

import rx.functions.Action1;

public final class TicketDataCallback implements Action1 {
    private final TipPresenter presenter;
    /**
     * Held only so that updateTipText can pass it into the RefundTipModel it posts.
     */
    private final RipperBlock2 block ;
    public TicketDataCallback(TipPresenter presenter,RipperBlock2 block) {
        this.presenter = presenter;
        this.block = block ;
    }

    public static Action1 create(TipPresenter presenter,RipperBlock2 block) {
        return new TicketDataCallback(presenter, block);
    }

    @Override
    public final void call(Object data) {
        // A null value fails here once a model exists, because updateTipText always reads
        // ticketStockInfo.name.
        TipPresenter.updateTipText(presenter, block, (TicketStockInfo) data);
    }
}
