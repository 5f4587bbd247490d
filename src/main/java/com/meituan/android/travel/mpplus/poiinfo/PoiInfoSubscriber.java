/*
 * An RxJava Action1 that hands each MpplusDeal from the recommend-event subscription to
 * PoiInfoPresenter.bindDeal.
 */
package com.meituan.android.travel.mpplus.poiinfo;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;

/**
 * 得到poiList后，绑定在PoiInfoView中，记录deal即可。。
 */
public final class PoiInfoSubscriber implements rx.functions.Action1 {
    private final PoiInfoPresenter presenter;

    public PoiInfoSubscriber(PoiInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PoiInfoPresenter presenter) {
        return new PoiInfoSubscriber(presenter);
    }

    @Override
    public final void call(Object object) {
        // A non-MpplusDeal value throws ClassCastException here; null reaches bindDeal and is
        // ignored.
        PoiInfoPresenter.bindDeal(presenter, (MpplusDeal) object);
    }
}
