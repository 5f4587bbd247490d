package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * A failed verify call: the page goes on as a regular page, without verify data.
 */
public final class PoiDetailPresenter$23 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailPresenter presenter;

    public PoiDetailPresenter$23(PoiDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.verifyData = null;
        presenter.loaded = true;
        presenter.onVerifyDataLoaded();
    }
}
