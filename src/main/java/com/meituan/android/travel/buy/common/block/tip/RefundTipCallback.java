/*
 * Adapts an untyped Rx Action1 so that each emitted value is cast to RefundTip and passed, with
 * the captured presenter, to TipPresenter.applyRefundTip.
 */
package com.meituan.android.travel.buy.common.block.tip;

import com.meituan.android.travel.buy.ticket.retrofit.bean.RefundTip;

import rx.functions.Action1;

public final class RefundTipCallback implements Action1 {
    private final TipPresenter presenter;
    public RefundTipCallback(TipPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TipPresenter presenter) {
        return new RefundTipCallback(presenter);
    }

    @Override
    public final void call(Object data) {
        // A null emission is accepted; applyRefundTip then clears the stored message and color.
        TipPresenter.applyRefundTip(presenter, (RefundTip) data);

    }
}
