/*
 * Declares a GET request to the trip guarantee ad endpoint and delivers the response body as raw
 * JSON through an RxJava Observable.
 */
package com.meituan.android.travel.widgets.guarantee;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;

public interface TravelGuaranteeService {

    @GET("v1/trip/guaranteeAd")
    rx.Observable<JsonElement> getTravelGuarantee();
}
