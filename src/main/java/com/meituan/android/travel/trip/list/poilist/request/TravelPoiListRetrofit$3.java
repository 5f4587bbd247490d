package com.meituan.android.travel.trip.list.poilist.request;

import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public final class TravelPoiListRetrofit$3 implements Func1<TravelPoiListRetrofit.FloatAdConfigResponse, Map<String, List<FloatAdConfig>>> {
    @Override
    public final Map<String, List<FloatAdConfig>> call(TravelPoiListRetrofit.FloatAdConfigResponse floatAdConfigResponse) {
        // A null response gives a null map, so callers must handle null as well as empty.
        return floatAdConfigResponse != null ? floatAdConfigResponse.data : null;
    }
}
