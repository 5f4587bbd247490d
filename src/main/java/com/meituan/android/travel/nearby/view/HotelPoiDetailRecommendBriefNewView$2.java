package com.meituan.android.travel.nearby.view;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * A failed brief load is shown as no brief: the view binds null, which hides it.
 */
public final class HotelPoiDetailRecommendBriefNewView$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HotelPoiDetailRecommendBriefNewView view;

    public HotelPoiDetailRecommendBriefNewView$2(HotelPoiDetailRecommendBriefNewView view) {
        this.view = view;
    }

    @Override
    public final void call(Throwable throwable) {
        this.view.bind(null);
    }
}
