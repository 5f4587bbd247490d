/*
 * Turns any error from the deal request into a null deal, so the subscriber receives null instead
 * of an error and does not show the buy bar.
 */
package com.meituan.android.travel.deal;

import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;

import rx.functions.Func1;

public final class DealErrorHandler implements Func1<Throwable, MpDeal> {
    public final TravelWebDealDetailActivity dealDetailActivity;

    public DealErrorHandler(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        this.dealDetailActivity = travelWebDealDetailActivity;
    }

    @Override
    public final MpDeal call(Throwable throwable) {
        return null;
    }
}
