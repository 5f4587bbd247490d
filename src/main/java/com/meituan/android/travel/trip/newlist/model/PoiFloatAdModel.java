/*
 * Loads floating ad configurations for one category in a city and publishes the matching list
 * through BaseModel's setData. loadData derives a key from cateType and cateId with
 * TripListHelper.buildCateCacheKey and sends it as dynamicBoothIds together with cityId.
 * FloatAdResponseMapper turns the response into a map from key to ad list. On the Android main
 * thread the success callback picks the entry for that key and the error callback publishes null;
 * the latest Subscription is kept so cancel can stop it.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.poilist.request.TravelPoiListRetrofit;
import com.meituan.android.travel.trip.list.poilist.request.TravelPoiListRetrofit.FloatAdResponseMapper;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class PoiFloatAdModel extends BaseModel<List<FloatAdConfig>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Overwritten by each loadData call with a non-null bundle; cancel reaches only that latest
     * request.
     */
    private Subscription subscription;

    public PoiFloatAdModel(Lifecycle lifecycle) {
        super("poi_float_ad_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "9b2c7741aaab04bf0ad553561e8b8d18", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "9b2c7741aaab04bf0ad553561e8b8d18", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a452c4cd96634d057d94c312f197856", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a452c4cd96634d057d94c312f197856", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            // Skipped when nothing was loaded or the subscription is already unsubscribed.
            this.subscription.unsubscribe();
        }
    }

    /**
     * True exactly when BundleUtils.isEqual finds the bundles equal.
     */
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        if (PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "526618632d159893863bbced7aad7ad4", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "526618632d159893863bbced7aad7ad4", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue();
        } else if (BundleUtils.isEqual(bundle, bundle2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always true; both bundles are ignored.
     */
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }

    /**
     * A null bundle starts no request. Missing ids or type read as 0 through getLong and getInt,
     * and still go into the key.
     */
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "88729e2dd51a9335bfc12247d78b3bba", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "88729e2dd51a9335bfc12247d78b3bba", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            long cateId = bundle.getLong("cateId");
            long cityId = bundle.getLong("cityId");
            int cateType = bundle.getInt("cateType");
            String boothIds = TripListHelper.buildCateCacheKey(cateType, cateId);
            rx.Observable observable;
            // If TravelPoiListRetrofit's redirect applies, its Observable is used as-is and the
            // query map below is not built.
            if (PatchProxy.isSupport(new Object[]{boothIds, new Long(cityId)}, null, TravelPoiListRetrofit.changeQuickRedirect, true, "1b9a7cc8bbcac293f20c8e755c977262", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, rx.Observable.class)) {
                observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{boothIds, new Long(cityId)}, null, TravelPoiListRetrofit.changeQuickRedirect, true, "1b9a7cc8bbcac293f20c8e755c977262", new Class[]{String.class, Long.TYPE}, rx.Observable.class);
            } else {
                HashMap<String, String> params = new HashMap<>();
                // The booth ids are left out of the query when the key is null or empty; cityId is
                // always sent.
                if (!TextUtils.isEmpty(boothIds)) {
                    params.put("dynamicBoothIds", boothIds);
                }
                params.put("cityId", String.valueOf(cityId));
                observable = TravelPoiListRetrofit.createPoiListService().getFloatAdConfig(params).map(new FloatAdResponseMapper());
            }
            // Only observeOn is applied: with no onErrorReturn a request error reaches the error
            // callback, and with no subscribeOn the request thread depends on the Observable the
            // service returns.
            this.subscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Map<String, List<FloatAdConfig>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Map<String, List<FloatAdConfig>> result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "2419d28f760f75bb7bc9f81913794863", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "2419d28f760f75bb7bc9f81913794863", new Class[]{Map.class}, Void.TYPE);
                    } else {
                        // The key is rebuilt from the same cateType and cateId captured in
                        // loadData rather than reused from boothIds. A null map, or a map without
                        // that key, publishes null, and entries under other keys are ignored.
                        List list = result != null ? (List) result.get(TripListHelper.buildCateCacheKey(cateType, cateId)) : null;
                        PoiFloatAdModel.notifyData(PoiFloatAdModel.this, list);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "b3a1bc5da61f0345d0ec3a561023ea6c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "b3a1bc5da61f0345d0ec3a561023ea6c", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The throwable is dropped, so the model holds the same null as when the
                        // key is absent from the response.
                        PoiFloatAdModel.notifyFailure(PoiFloatAdModel.this, null);
                    }
                }
            });
        }
    }

    // Lets the callbacks publish a result on the model.
    public static void notifyData(PoiFloatAdModel model, Object data) {
        model.setData((List<FloatAdConfig>) data);
    }

    // Publishes an empty result; the passed value is ignored.
    public static void notifyFailure(PoiFloatAdModel model, Object data) {
        model.setData(null);
    }
}
