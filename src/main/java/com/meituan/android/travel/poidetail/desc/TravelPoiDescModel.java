package com.meituan.android.travel.poidetail.desc;

import android.content.Context;

import com.google.gson.JsonElement;
import com.meituan.android.hplus.travelscenicintro.IntroModel;
import com.meituan.android.hplus.travelscenicintro.data.TravelDescBeans;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.poidetail.rx.PoiDetailService;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The introduction of one POI: its title, subtitle and sections, read from the "data" of the POI
 * description request. A response without data gives no content.
 */
public class TravelPoiDescModel extends IntroModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final String poiId;

    public TravelPoiDescModel(Context context, String poiId) {
        this.context = context;
        this.poiId = poiId;
    }

    @Override
    public Observable<TravelDescBeans.TravelDescAnchorData> getData() {
        PoiDetailService service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiDetailService.class);
        return service.getPoiDesc(this.poiId).map(new Func1<JsonElement, TravelDescBeans.TravelDescAnchorData>() {
            @Override
            public TravelDescBeans.TravelDescAnchorData call(JsonElement json) {
                if (json == null || !json.isJsonObject()) {
                    return null;
                }
                TravelDescBeans.TravelDescResponseData data = TravelGsonHelper.getGson().fromJson(json.getAsJsonObject().get("data"), TravelDescBeans.TravelDescResponseData.class);
                // the rows are the units of each tab, flattened by the anchor data
                return data == null ? null : data.getTravelDescAnchorData();
            }
        }).subscribeOn(Schedulers.io());
    }
}
