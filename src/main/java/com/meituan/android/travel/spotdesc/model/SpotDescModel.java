/*
 * Builds two request observables from one service, turns each into an Object stream carrying
 * either its response or its error, zips them into a TravelSpotDescData under "spot_desc" and
 * "spot_poi", and calls setData on the main thread. cityId and spotId must be set before loadData,
 * since both requests read them.
 */
package com.meituan.android.travel.spotdesc.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.spotdesc.retrofit.ITravelSpotDescBaseService;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotDescData;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotPoiData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Loads the spot's description ("spot_desc") and its places ("spot_poi") together; a part that
 * fails is kept as its Throwable, so the page can tell a network error from empty data.
 */
public class SpotDescModel extends BaseModel<TravelSpotDescData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SOURCE = "mt";
    private final Context context;
    /**
     * Not set by the constructor; assign it and spotId before loadData.
     */
    public String cityId;
    public String spotId;

    public SpotDescModel(Context context, String key, RipperBlock host) {
        super(key, host);
        this.context = context;
    }

    @Override
    public void loadData() {
        ITravelSpotDescBaseService service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(ITravelSpotDescBaseService.class);
        // The city selected in the app, sent as text alongside cityId.
        String selectedCityId = String.valueOf(CollectionUtils2.getSelectedCityId(this.context));
        // Widening to Object lets the same stream carry either a TravelSpotOtherData or a
        // Throwable.
        Observable<Object> desc = service.getTravelSpotDescData(this.cityId, selectedCityId, SOURCE, this.spotId).map(new Func1<TravelSpotOtherData, Object>() {
            @Override
            public Object call(TravelSpotOtherData data) {
                return data;
            }
        }).onErrorReturn(new Func1<Throwable, Object>() {
            @Override
            public Object call(Throwable throwable) {
                return throwable;
            }
        });
        Observable<Object> poi = service.getTravelSpotPoiData(this.cityId, selectedCityId, SOURCE, this.spotId).map(new Func1<TravelSpotPoiData, Object>() {
            @Override
            public Object call(TravelSpotPoiData data) {
                return data;
            }
        }).onErrorReturn(new Func1<Throwable, Object>() {
            @Override
            public Object call(Throwable throwable) {
                return throwable;
            }
        });
        // defaultIfEmpty(null) makes a request that completes with no item yield null, instead of
        // zip completing with no result.
        Observable<TravelSpotDescData> result = Observable.zip(desc.defaultIfEmpty(null), poi.defaultIfEmpty(null), new Func2<Object, Object, TravelSpotDescData>() {
            @Override
            public TravelSpotDescData call(Object descData, Object poiData) {
                TravelSpotDescData data = new TravelSpotDescData();
                data.putData("spot_desc", descData);
                data.putData("spot_poi", poiData);
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (this.host != null) {
            // With a host, emissions pass through its avoidStateLoss transformer; without one they
            // go straight to the subscriber.
            result = result.compose(this.host.<TravelSpotDescData>avoidStateLoss());
        }
        result.subscribe(new Action1<TravelSpotDescData>() {
            @Override
            public void call(TravelSpotDescData data) {
                setData(data);
            }
        });
    }
}
