/*
 * Fetches destination map search results and publishes them through setData. Callers set the
 * public query fields, then loadData builds a request from them plus the located city id and runs
 * it on the IO scheduler. Each non-null result preprocesses itself with the application context
 * before setData delivers it on the main thread. A failed request also ends in setData, with null,
 * so observers get null both for errors and for a null response. Every method except restoreState
 * first checks its PatchProxy redirect and skips its own body when one applies.
 */
package com.meituan.android.travel.destinationmap.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.destinationmap.retrofit.ITravelDestinationMapDataService;
import com.meituan.android.travel.destinationmap.retrofit.MapRetrofitHelper;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.TravelLocationUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//地图数据model
public final class DestinationMapModel extends BaseModel {
    /**
     * Static slot that PatchProxy.isSupport consults in the constructor and loadData; while it
     * reports no redirect, the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the application context rather than the one passed in, for the located city lookup and
     * preprocessing; it stays null if the constructor redirect is taken.
     */
    private Context appContext;
    /**
     * These fields go out as query values on the next loadData, so set them before calling
     * it.
     */
    public String cityId;
    public String distance;
    public String idtif;
    public String poiId;
    public String selectedLat;
    public String selectedLng;
    public String types;

    /**
     * On the normal path context must be non-null, because getApplicationContext is called on it;
     * str and ripperBlock reach BaseModel before any check.
     */
    public DestinationMapModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "6ac4e5faa4754ee6653587e39c7f67f7", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "6ac4e5faa4754ee6653587e39c7f67f7", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        } else {
            this.appContext = context.getApplicationContext();
        }
    }

    /**
     * Returns false regardless of the Bundle, and no field is read from it.
     */
    @Override
    public final boolean restoreState(Bundle bundle) {
        return false;
    }

    /**
     * The unchecked warning comes from casting PatchProxy.accessDispatch's Object result to
     * Observable<TravelDestinationMapSearchData>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void loadData() {
        // A redirected loadData replaces the whole request and returns before anything is
        // subscribed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60028d0be27f63b5dc2796150d78cb26", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60028d0be27f63b5dc2796150d78cb26", new Class[0], Void.TYPE);
            return;
        }
        //构建搜索请求，定位城市id随请求一起发送
        Observable<TravelDestinationMapSearchData> searchObservable;
        // Request building can itself be redirected through MapRetrofitHelper's static slot as a
        // static call with no target, and it receives the same values the normal path sends.
        if (PatchProxy.isSupport(new Object[]{this.appContext, this.cityId, this.distance, this.selectedLat, this.selectedLng, this.types, this.idtif, this.poiId}, null, MapRetrofitHelper.changeQuickRedirect, true, "3eb0c3e24bf1fa13a3b87ca2b3ef5072", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class)) {
            searchObservable = (Observable<TravelDestinationMapSearchData>) PatchProxy.accessDispatch(new Object[]{this.appContext, this.cityId, this.distance, this.selectedLat, this.selectedLng, this.types, this.idtif, this.poiId}, null, MapRetrofitHelper.changeQuickRedirect, true, "3eb0c3e24bf1fa13a3b87ca2b3ef5072", new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        } else {
            ITravelDestinationMapDataService service;
            // The service is obtained anew on each loadData, either from a redirect or by creating
            // it from the Retrofit instance for TravelHelper's context.
            if (PatchProxy.isSupport(new Object[0], null, MapRetrofitHelper.changeQuickRedirect, true, "253cc86d77b44c27ecb04833206f8a13", 4611686018427387904L, new Class[0], ITravelDestinationMapDataService.class)) {
                service = (ITravelDestinationMapDataService) PatchProxy.accessDispatch(new Object[0], null, MapRetrofitHelper.changeQuickRedirect, true, "253cc86d77b44c27ecb04833206f8a13", new Class[0], ITravelDestinationMapDataService.class);
            } else {
                service = RetrofitFactory.getRetrofit(TravelHelper.getContext()).create(ITravelDestinationMapDataService.class);
            }
            // Argument order must match the interface: the located city id comes first, turned to
            // text by String.valueOf (a numeric 10 becomes "10"), and poiId goes out as the id
            // query.
            searchObservable = service.getDestinationMapSearchResult(String.valueOf(TravelLocationUtils.getLocateCityId(this.appContext)), this.cityId, this.distance, this.selectedLat, this.selectedLng, this.types, this.idtif, this.poiId);
        }
        // Because observeOn(Schedulers.io()) comes before doOnNext, preProgress runs on an IO
        // thread, off the main thread; subscribeOn also starts the request on IO.
        searchObservable.observeOn(Schedulers.io()).doOnNext(new Action1<TravelDestinationMapSearchData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelDestinationMapSearchData travelDestinationMapSearchData) {
                if (PatchProxy.isSupport(new Object[]{travelDestinationMapSearchData}, this, changeQuickRedirect, false, "92a0e80fc565229ab103ffa17759edbc", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationMapSearchData}, this, changeQuickRedirect, false, "92a0e80fc565229ab103ffa17759edbc", new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE);
                } else if (travelDestinationMapSearchData != null) {
                    // A null result skips preprocessing but still reaches setData below as null.
                    travelDestinationMapSearchData.preProgress(DestinationMapModel.this.appContext);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(host.avoidStateLoss()).subscribe(new Action1<TravelDestinationMapSearchData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelDestinationMapSearchData travelDestinationMapSearchData) {
                if (PatchProxy.isSupport(new Object[]{travelDestinationMapSearchData}, this, changeQuickRedirect, false, "21262185cefb57e272580221819a6e9c", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationMapSearchData}, this, changeQuickRedirect, false, "21262185cefb57e272580221819a6e9c", new Class[]{TravelDestinationMapSearchData.class}, Void.TYPE);
                } else {
                    // Runs on the main thread after the host.avoidStateLoss() step.
                    DestinationMapModel.this.setData(travelDestinationMapSearchData);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "1c13f50748aa17c429433040667966ef", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "1c13f50748aa17c429433040667966ef", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Any error in the chain, from the request or from preProgress, becomes
                    // setData(null), which observers cannot tell apart from a null response;
                    // supplying this handler also keeps RxJava from raising
                    // OnErrorNotImplementedException.
                    DestinationMapModel.this.setData((TravelDestinationMapSearchData) null);
                }
            }
        });
    }
}
