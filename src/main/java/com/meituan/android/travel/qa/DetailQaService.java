/*
 * Declares the QA entrance GET, resolved against the creating Retrofit's base URL, with business
 * id, domain id, domain type and source as query parameters.
 */
package com.meituan.android.travel.qa;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface DetailQaService {

    @GET("v1/quora/entrance")
    Observable<DetailQaResponse> getQaResponse(@Query("bizId") int bizId, @Query("domainId") long domainId
            , @Query("domainType") int type, @Query("source") String source);
}
