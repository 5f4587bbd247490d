/*
 * Retrofit interface that fetches deal details; the path fixes client=android, and each call adds
 * dealId and sends the userPhone argument as source.
 */
package com.meituan.android.travel.mpplus.net;

import com.meituan.android.travel.mpplus.bean.MpplusDealResult;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

public interface MpplusDealService {
    @GET("dpack/api/deal/detail/query/v2?client=android")
    rx.Observable<MpplusDealResult> getMpplusDeal(@Query("dealId") long dealId, @Query("source") String userPhone);
}
