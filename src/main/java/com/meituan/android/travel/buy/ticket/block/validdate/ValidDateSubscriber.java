/*
 * Adapts ValidDatePresenter.handleResponse to an RxJava Action1 so it can be registered as a
 * subscription. Each value received goes to the stored presenter.
 */
package com.meituan.android.travel.buy.ticket.block.validdate;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;

import rx.functions.Action1;

public final class ValidDateSubscriber implements Action1 {

    private final ValidDatePresenter presenter;

    public ValidDateSubscriber(final ValidDatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final ValidDatePresenter presenter) {
        return new ValidDateSubscriber(presenter);
    }

    @Override
    public final void call(final Object o) {
        // The incoming object is cast to PrimaryZipResponseData; a value of any other type throws
        // ClassCastException.
        ValidDatePresenter.handleResponse(presenter, (PrimaryZipResponseData) o);
    }
}
