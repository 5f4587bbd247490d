/*
 * Adapts the presenter's static session handler to an RxJava Action1, so DealInfoPresenter can
 * subscribe it to SessionEvent messages.
 */
package com.meituan.android.travel.buy.lion.session.dealInfo;

import com.meituan.android.travel.buy.lion.session.SessionEvent;

import rx.functions.Action1;

public final class DealInfoCallback implements Action1 {

    private final DealInfoPresenter presenter;

    public DealInfoCallback(final DealInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public static Action1 create(final DealInfoPresenter presenter) {
        return new DealInfoCallback(presenter);
    }

    @Override
    public final void call(final Object event) {
        // Only SessionEvent payloads are expected; any other payload type fails this cast.
        DealInfoPresenter.onSessionLoaded(this.presenter, (SessionEvent) event);
    }
}
