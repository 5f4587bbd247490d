/*
 * Declares a GET of the trip configurations that returns raw JSON as an Observable, the input that
 * TemplateResponseMapper parses.
 */
package com.meituan.android.travel.trip.template.rx;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;

import rx.Observable;

public interface TemplateService {
    @GET("v3/trip/all/configurations")
    Observable<JsonElement> getConfigruations();
}
