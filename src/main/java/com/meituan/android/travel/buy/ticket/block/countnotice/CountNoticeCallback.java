/*
 * Wraps a CountNoticePresenter as an RxJava Action1, so that each PrimaryZipResponseData delivered
 * to it is passed to showLimitPurchaseDesc together with the presenter given at construction.
 */
package com.meituan.android.travel.buy.ticket.block.countnotice;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;

import rx.functions.Action1;

public final class CountNoticeCallback implements Action1<PrimaryZipResponseData> {

    private final CountNoticePresenter presenter;

    public CountNoticeCallback(CountNoticePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the raw Action1 type, so callers lose the generic parameter.
     */
    public static Action1 create(CountNoticePresenter presenter) {
        return new CountNoticeCallback(presenter);
    }

    @Override
    public void call(PrimaryZipResponseData calendarProductResponseData) {
        CountNoticePresenter.showLimitPurchaseDesc(presenter, calendarProductResponseData);
    }
}
