package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.bean.TravelScenicUltimateVerifyData;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * The verify answer: kept on the presenter; a scenic-ultimate answer for a page that is no
 * flagship page builds the scenic views; then the page is told.
 */
public final class PoiDetailPresenter$12 implements Action1<TravelScenicUltimateVerifyData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailPresenter presenter;
    public final boolean isFlagship;

    public PoiDetailPresenter$12(PoiDetailPresenter presenter, boolean isFlagship) {
        this.presenter = presenter;
        this.isFlagship = isFlagship;
    }

    @Override
    public void call(TravelScenicUltimateVerifyData data) {
        presenter.verifyData = data;
        presenter.loaded = true;
        if (data != null && data.isScenicUltimate && !isFlagship) {
            presenter.loadScenicViews();
        }
        presenter.onVerifyDataLoaded();
    }
}
