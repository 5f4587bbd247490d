/*
 * Builds the query for each recommendation request from its input param and calls the nearby
 * service; both requests are subscribed on the io scheduler. Both send cityId and poiId as decimal
 * strings and add mypos only for a non-null location. The brief request also attaches its param to
 * the answer, so the code that binds the brief has the city, POI and location it was asked for.
 */
package com.meituan.android.travel.nearby.rx;

import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.NearbyRecommendInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailNearRecommendData;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The two recommendation requests of a POI page, on the io scheduler: the nearby recommendations
 * and the "seen this, also seen" brief.
 */
public final class NearbyRequests {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NearbyRequests() {
    }

    public static Observable<TravelPoiDetailNearRecommendData> requestNearbyRecommend(NearbyRecommendInputParam param) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf gives the plain decimal, so a cityId of 10 is sent as "10".
        map.put("cityId", String.valueOf(param.cityId));
        map.put("poiId", String.valueOf(param.poiId));
        // Without a location the key is left out, not sent empty.
        if (param.location != null) {
            map.put("mypos", TravelCompatUtils.getLocationString(param.location));
        }
        // subscribeOn only moves the network call onto the io scheduler; the caller chooses where
        // results are observed.
        return PoiDetailNearbyServiceFactory.getService().getNearbyRecommendData(map).subscribeOn(Schedulers.io());
    }

    /**
     * The brief, with the param put on it for the view that binds it. Without a location no mypos
     * is sent.
     */
    public static Observable<TravelPoiDetailRecommendBriefNewData> requestRecommendBrief(final HotelPoiDetailRecommendBriefInputParam param) {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", String.valueOf(param.cityId));
        map.put("poiId", String.valueOf(param.poiId));
        if (param.poiLocation != null) {
            map.put("mypos", TravelCompatUtils.getLocationString(param.poiLocation));
        }
        return PoiDetailNearbyServiceFactory.getService().getRecommendBriefNewData(map)
                .map(new Func1<TravelPoiDetailRecommendBriefNewData, TravelPoiDetailRecommendBriefNewData>() {
                    @Override
                    public TravelPoiDetailRecommendBriefNewData call(TravelPoiDetailRecommendBriefNewData data) {
                        // A null answer passes through unchanged.
                        if (data != null) {
                            // The field is transient, so it stays in memory only and is never
                            // filled from the parsed answer.
                            data.inputParam = param;
                        }
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
