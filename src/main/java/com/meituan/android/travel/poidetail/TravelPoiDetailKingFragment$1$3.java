package com.meituan.android.travel.poidetail;

import android.content.Context;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;

/**
 * Presenter for the suggestion block; every event sent to it is dropped.
 */
public final class TravelPoiDetailKingFragment$1$3 extends BasePresenter {
    public final TravelPoiDetailKingFragment$1 outer;

    public TravelPoiDetailKingFragment$1$3(TravelPoiDetailKingFragment$1 travelPoiDetailKingFragment$1, Context context, BaseRipperView baseRipperView) {
        super(context, baseRipperView);
        this.outer = travelPoiDetailKingFragment$1;
    }

    @Override
    public final void onEvent(Object obj) {
    }
}
