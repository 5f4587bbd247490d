/*
 * Maps any error to a null result, so the onErrorReturn stage in
 * TripHomepageClient.getTakePageData emits null instead of failing.
 */
package com.meituan.android.travel.homepage.net;

import com.meituan.android.travel.traveltakepage.bean.TravelTakePageDataBean;

import rx.functions.Func1;

public final class TakePageErrorHandler implements Func1<Throwable, TravelTakePageDataBean> {
    public TravelTakePageDataBean call(Throwable throwable) {
        return null;
    }
}
