/*
 * Loads the scenic search result for a city, keyword and position taken from a bundle. onLoad
 * subscribes the request with DataSuccessAction and DataErrorAction, and both end in setData. A
 * failure arrives as a fresh response whose error field holds the exception, so observers tell the
 * two outcomes apart by checking error. The Subscription is kept so destroy can cancel the
 * request. restoreState lets a caller skip reloading when the bundle matches the previous load.
 */
package com.meituan.android.travel.search.scenicsearchresult.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchResultApi;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchResponseMapper;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScenicSearchResultModel extends RipperModel<ScenicSearchResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Most recent request from onLoad. destroy cancels it.
     */
    private Subscription subscription;

    public ScenicSearchResultModel() {
        // Registers under the key "scenic_search_result" with no block.
        super("scenic_search_result", null);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7b240c4406db28bf24f266101541b6a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7b240c4406db28bf24f266101541b6a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Success path reached from DataSuccessAction. The response is published exactly as it was
     * received.
     */
    public static void deliverResult(ScenicSearchResultModel owner, ScenicSearchResponse resp) {
        if (PatchProxy.isSupport(new Object[]{owner, resp}, null, changeQuickRedirect, true, "dfbd07f2a323bd4292fa4ea2031b7401", 4611686018427387904L, new Class[]{ScenicSearchResultModel.class, ScenicSearchResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner, resp}, null, changeQuickRedirect, true, "dfbd07f2a323bd4292fa4ea2031b7401", new Class[]{ScenicSearchResultModel.class, ScenicSearchResponse.class}, Void.TYPE);
        } else {
            owner.setData(resp);
        }
    }

    /**
     * Error path reached from DataErrorAction. Instead of a null, observers receive a non-null
     * response carrying the exception.
     */
    public static void deliverError(ScenicSearchResultModel owner, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{owner, e}, null, changeQuickRedirect, true, "b0e933ae4281a9c2879d952b36e1d40e", 4611686018427387904L, new Class[]{ScenicSearchResultModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner, e}, null, changeQuickRedirect, true, "b0e933ae4281a9c2879d952b36e1d40e", new Class[]{ScenicSearchResultModel.class, Throwable.class}, Void.TYPE);
            return;
        }
        ScenicSearchResponse result = new ScenicSearchResponse();
        result.error = e;
        owner.setData(result);
    }

    public final void reset() {

    }

    /**
     * Unsubscribes only while the request is still active. Calling destroy before any load, or
     * more than once, does nothing further.
     */
    @Override
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2e554204f30347c588844f7719c8329", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2e554204f30347c588844f7719c8329", new Class[0], Void.TYPE);
        } else if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Returns true only when both the last bundle and the given bundle are non-null and
     * BundleUtils.isEqual reports them equal. lastBundle is inherited: the store sets it after each load.
     */
    public final boolean restoreState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b0c2b9d74c4a8b6775b0cb78606b6a3a", 4611686018427387904L, new Class[]{Bundle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b0c2b9d74c4a8b6775b0cb78606b6a3a", new Class[]{Bundle.class}, Boolean.TYPE)).booleanValue();
        }
        return lastBundle != null && bundle != null && BundleUtils.isEqual(lastBundle, bundle);
    }

    @Override
    public final void onLoad(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2e4bc84fe31d0952850afebc9c927276", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2e4bc84fe31d0952850afebc9c927276", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            // Bundle.getString returns null for an absent key, so any missing cityId, pkw or mypos
            // is sent as a null value in the map.
            HashMap<String, String> params = new HashMap<>();
            params.put("cityId", bundle.getString("cityId"));
            params.put("pkw", bundle.getString("pkw"));
            params.put("mypos", bundle.getString("mypos"));
            // The request itself can be patched through the API class's redirect
            subscription = (PatchProxy.isSupport(new Object[]{params}, null, ScenicSearchResultApi.changeQuickRedirect, true, "70ce19c06afa38f6607f2ad96ee07115", 4611686018427387904L, new Class[]{HashMap.class}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, null, ScenicSearchResultApi.changeQuickRedirect, true, "70ce19c06afa38f6607f2ad96ee07115", new Class[]{HashMap.class}, rx.Observable.class)
                    : ScenicSearchResultApi.createService().getScenicSearchResult(params).map(new ScenicSearchResponseMapper()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DataSuccessAction.create(this), DataErrorAction.create(this));
        }
    }

}
