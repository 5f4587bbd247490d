/*
 * Retrofit interface for the collaborative recommendation endpoint; CollaborativeRecommendModel
 * sends the scene's toParamMap entries as query parameters and receives one
 * CollaborativeRecommendEntity.
 */
package com.meituan.android.travel.mpplus.net;

import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

public interface MpplusDealRecommendService {
    @GET("group/v1/deal/recommend/collaborative")
    rx.Observable<CollaborativeRecommendEntity> getCollaborativeRecommendDeal(@QueryMap Map<String, String> params);
}
