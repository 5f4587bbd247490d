/*
 * Turns a FloatAdConfigResponse into its data map, which groups FloatAdConfig lists under string
 * keys, so it can serve as an Rx map step.
 */
package com.meituan.android.travel.trip.list.poilist.rx;

import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public final class FloatAdConfigMapper implements Func1<FloatAdConfigRetrofit.FloatAdConfigResponse, Map<String, List<FloatAdConfig>>> {


    public final FloatAdConfigRetrofit retrofit;

    @Override
    public Map<String, List<FloatAdConfig>> call(FloatAdConfigRetrofit.FloatAdConfigResponse floatAdConfigResponse) {
        FloatAdConfigRetrofit.FloatAdConfigResponse response = floatAdConfigResponse;
        // A null response yields null rather than an empty map.
        return response != null ? response.data : null;
    }

    public FloatAdConfigMapper(FloatAdConfigRetrofit floatAdConfigRetrofit) {
        this.retrofit = floatAdConfigRetrofit;
    }
}
