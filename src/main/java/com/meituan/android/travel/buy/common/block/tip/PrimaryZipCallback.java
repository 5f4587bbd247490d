/*
 * Adapts an untyped Rx Action1 so that each PrimaryZipResponseData it receives goes to
 * TipPresenter.applyPrimaryData for the presenter captured at creation.
 */
package com.meituan.android.travel.buy.common.block.tip;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;

import rx.functions.Action1;

public final class PrimaryZipCallback implements Action1 {
    private final TipPresenter presenter;

    public PrimaryZipCallback(TipPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TipPresenter presenter) {
        return new PrimaryZipCallback(presenter);
    }

    @Override
    public final void call(Object data) {
        // A null value passes the cast and is ignored by applyPrimaryData; any other type throws
        // ClassCastException.
        TipPresenter.applyPrimaryData(presenter, (PrimaryZipResponseData) data);
    }
}
