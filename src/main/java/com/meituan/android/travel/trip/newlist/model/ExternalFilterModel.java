/*
 * Loads the filter configuration cells for a category and city and publishes them through
 * BaseModel's setData. loadData gathers the ids, category type, channel and the value from
 * CollectionUtils2.getMyPos into a query map, maps the response with FilterConfigMapper, and
 * replaces any request error with ErrorToEmptyListFunc's value. It then delivers on the Android
 * main thread. Both callbacks end in setData, with the list on success and null on failure, and
 * the latest Subscription is kept so cancel can stop it.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.android.travel.trip.list.poilist.request.TravelPoiListRetrofit;
import com.meituan.android.travel.trip.list.poilist.request.TravelPoiListRetrofit.FilterConfigMapper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class ExternalFilterModel extends BaseModel<List<PoiFilterConfigCell>> {
    /**
     * Passed to each PatchProxy.isSupport check in this class; a true result swaps the method body
     * for PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced by every loadData call with a non-null bundle, so cancel stops only the latest
     * request.
     */
    private Subscription subscription;

    public ExternalFilterModel(Lifecycle lifecycle) {
        super("external_filter_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "a50f214e350f27f3176fe3843e2f062f", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "a50f214e350f27f3176fe3843e2f062f", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd6df571b0a900980ba05ea2865d3f69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd6df571b0a900980ba05ea2865d3f69", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            // Skipped when no load has run or the subscription is already unsubscribed, so cancel
            // can be called repeatedly.
            this.subscription.unsubscribe();
        }
    }

    /**
     * True exactly when BundleUtils.isEqual finds the bundles equal.
     */
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        if (PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "01ebe2e3176f86b069736c6a67eac38d", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "01ebe2e3176f86b069736c6a67eac38d", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue();
        } else if (BundleUtils.isEqual(bundle, bundle2)) {
            return true;
        } else {
            return false;
        }
    }

    // Fallback result when loading the filters fails.
    public static List handleError(Throwable throwable) {
        // Without a redirect the result is null, so a failed load reaches the success callback as
        // a null list.
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "01119a2c8a28f7c5d6d275e7bff857dc", 4611686018427387904L, new Class[]{Throwable.class}, List.class)
                ? (List) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "01119a2c8a28f7c5d6d275e7bff857dc", new Class[]{Throwable.class}, List.class)
                : null;
    }

    /**
     * Always true, whatever the bundles hold.
     */
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }

    /**
     * A null bundle starts nothing and leaves the previous subscription untouched. Missing ids and
     * cateType read as 0.
     */
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "88eff71f7c474cd9185cc52b53d5c2e2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "88eff71f7c474cd9185cc52b53d5c2e2", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            long cateId = bundle.getLong("cateId");
            long cityId = bundle.getLong("cityId");
            // Taken from CollectionUtils2 at call time, not from the bundle.
            String myPos = CollectionUtils2.getMyPos();
            int cateType = bundle.getInt("cateType");
            String string = bundle.getString("innerChannel");
            // Boxed from a primitive, so it is never null and the cateId entry below is always
            // added.
            Long boxedCateId = cateId;
            rx.Observable observable;
            if (PatchProxy.isSupport(new Object[]{boxedCateId, new Long(cityId), myPos, new Integer(cateType), string}, null, TravelPoiListRetrofit.changeQuickRedirect, true, "4b8398db63616f44bd7376a5a98a9867", 4611686018427387904L, new Class[]{Long.class, Long.TYPE, String.class, Integer.TYPE, String.class}, rx.Observable.class)) {
                observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{boxedCateId, new Long(cityId), myPos, new Integer(cateType), string}, null, TravelPoiListRetrofit.changeQuickRedirect, true, "4b8398db63616f44bd7376a5a98a9867", new Class[]{Long.class, Long.TYPE, String.class, Integer.TYPE, String.class}, rx.Observable.class);
            } else {
                HashMap<String, String> params = new HashMap<>();
                if (boxedCateId != null) {
                    params.put("cateId", String.valueOf(boxedCateId));
                }
                params.put("cityId", String.valueOf(cityId));
                params.put("cateType", String.valueOf(cateType));
                // TextUtils.isEmpty covers both a missing key (null from getString) and an empty
                // string, so innerChannel is sent only when it has text.
                if (!TextUtils.isEmpty(string)) {
                    params.put("innerChannel", string);
                }
                // mypos is put even when getMyPos returns null, which HashMap accepts. Example:
                // cateId 5, cityId 10, cateType 0 and no innerChannel give cateId "5", cityId
                // "10", cateType "0" plus mypos.
                params.put("mypos", myPos);
                observable = TravelPoiListRetrofit.createPoiListService().getPoiListOutFilter(params).map(new FilterConfigMapper());
            }
            // onErrorReturn turns a request error into a normal emission, so the success callback
            // receives null and the error callback does not run. No subscribeOn is applied, so the
            // thread that performs the request depends on the Observable the service returns.
            this.subscription = observable.onErrorReturn(ErrorToEmptyListFunc.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PoiFilterConfigCell>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(List<PoiFilterConfigCell> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "901da5b581eb754a2e593e755bda1e00", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "901da5b581eb754a2e593e755bda1e00", new Class[]{List.class}, Void.TYPE);
                    } else {
                        ExternalFilterModel.notifyData(ExternalFilterModel.this, list);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "76a8e33d567acf0d2907c6912d0aa578", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "76a8e33d567acf0d2907c6912d0aa578", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Reached only by errors that onErrorReturn does not absorb; like a null
                        // success, it leaves the model holding null.
                        ExternalFilterModel.notifyFailure(ExternalFilterModel.this, null);
                    }
                }
            });
        }
    }

    // Lets the callbacks publish a result on the model.
    public static void notifyData(ExternalFilterModel model, Object data) {
        model.setData((List<PoiFilterConfigCell>) data);
    }

    // Publishes an empty result; the passed value is ignored.
    public static void notifyFailure(ExternalFilterModel model, Object data) {
        model.setData(null);
    }
}
