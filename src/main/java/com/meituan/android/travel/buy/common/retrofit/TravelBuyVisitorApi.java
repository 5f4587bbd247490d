/*
 * Wraps the visitor service calls into streams ready for the UI. Each method creates the service,
 * issues the request on the io scheduler, parses the JSON with the shared Gson and turns any error
 * into a null item. It then delivers the result on the Android main thread. Callers must therefore
 * check the emitted value for null rather than rely on onError, because network and parse failures
 * both arrive as null.
 */
package com.meituan.android.travel.buy.common.retrofit;

import com.meituan.robust.ChangeQuickRedirect;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsUploadData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorDeleteResponseData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.retrofit.RetrofitFactory;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public final class TravelBuyVisitorApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Creates a service proxy from the Retrofit instance that RetrofitFactory gives for MEILV;
     * both request methods call this anew each time.
     */
    public static TravelBuyCommonService getService() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MEILV).create(TravelBuyCommonService.class);
    }

    /**
     * Calls the v2 list endpoint, passing dataId as the dealId query parameter.
     */
    public static Observable<VisitorResponseData> getVisitorData(Map<String, String> header, String userId, String token, String source, String client, String dataId) {
        return getService().getVisitorDataV2(header, userId, token, source, client, dataId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<JsonElement, VisitorResponseData>() {
                    @Override
                    public VisitorResponseData call(JsonElement jsonElement) {
                        // Runs on the io thread, since observeOn comes only after map and
                        // onErrorReturn.
                        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, VisitorResponseData.class);
                    }
                })
                .onErrorReturn(new Func1<Throwable, VisitorResponseData>() {
                    @Override
                    public VisitorResponseData call(Throwable e) {
                        // Because onErrorReturn sits after map, both a failed request and a Gson
                        // parse exception reach this point; the subscriber gets null, then
                        // completion.
                        return null;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same pipeline as getVisitorData but aimed at the delete endpoint, yielding
     * VisitorDeleteResponseData or null.
     */
    public static Observable<VisitorDeleteResponseData> deleteVisitorData2(Map<String, String> header, String userId, String token, String source, String client, TravelContactsUploadData postInfo) {
        return getService().deleteVisitorData(header, userId, token, source, client, postInfo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<JsonElement, VisitorDeleteResponseData>() {
                    @Override
                    public VisitorDeleteResponseData call(JsonElement jsonElement) {
                        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, VisitorDeleteResponseData.class);
                    }
                })
                .onErrorReturn(new Func1<Throwable, VisitorDeleteResponseData>() {
                    @Override
                    public VisitorDeleteResponseData call(Throwable e) {
                        // A failed delete request or a delete reply that cannot be parsed is
                        // reported to the subscriber as null on the main thread.
                        return null;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
