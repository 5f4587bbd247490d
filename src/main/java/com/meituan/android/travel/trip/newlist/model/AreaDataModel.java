/*
 * Loads the list of trip areas for a city and category and publishes it through BaseModel.setData
 * under the key "area_data". loadData turns the request Bundle into a query map and sends it
 * through TripListToolBarApi's service. It converts the response with AreaListParser and delivers
 * the result on the Android main thread; a failure publishes null instead. The Subscription from
 * the last load is kept so cancel can stop that request, and compareArgs counts two Bundles as
 * equal when BundleUtils.isEqual does.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.trip.list.toolbar.rx.AreaListParser;
import com.meituan.android.travel.trip.list.toolbar.rx.TripListToolBarApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class AreaDataModel extends BaseModel<List<TripListArea>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only the subscription from the most recent loadData call; each call replaces it, so
     * cancel reaches just that latest request.
     */
    private Subscription subscription;

    public AreaDataModel(Lifecycle lifecycle) {
        super("area_data", lifecycle);
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in
        // place of the body; otherwise nothing happens after super has passed the "area_data" key
        // and the lifecycle up.
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "f4b85e6b5c32f3e760337422e5b628cc", 6917529027641081856L, new Class[]{Lifecycle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "f4b85e6b5c32f3e760337422e5b628cc", new Class[]{Lifecycle.class}, void.class);
        }
    }

    @Override
    public final void loadData(Bundle bundle) {
        // A dispatched call skips the whole load. A null Bundle makes the method return without
        // sending any request or changing the current data.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f76a8508810b25a82b47ca7dae270888", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f76a8508810b25a82b47ca7dae270888", new Class[]{Bundle.class}, void.class);
        } else if (bundle != null) {
            // Missing keys fall back to Bundle defaults: 0 for the numeric ids and the type, null
            // for innerChannel. So a Bundle holding only cityId 10 sends cityId "10", cateId "0",
            // cateType "0" and no innerChannel.
            long cityId = bundle.getLong("cityId");
            int cateType = bundle.getInt("cateType");
            String innerChannel = bundle.getString("innerChannel");
            long cateId = bundle.getLong("cateId");
            String cityIdValue = String.valueOf(cityId);
            String cateIdValue = String.valueOf(cateId);
            Observable observable;
            // This redirect check uses TripListToolBarApi's field rather than this class's; when
            // it is supported, the Observable comes from accessDispatch and the map below is never
            // built.
            if (PatchProxy.isSupport(new Object[]{cityIdValue, cateIdValue, new Integer(cateType), innerChannel}, null, TripListToolBarApi.changeQuickRedirect, true, "91130c7a05613142e11ab9c3e6ae342c", 4611686018427387904L, new Class[]{String.class, String.class, int.class, String.class}, Observable.class)) {
                observable = (Observable) PatchProxy.accessDispatch(new Object[]{cityIdValue, cateIdValue, new Integer(cateType), innerChannel}, null, TripListToolBarApi.changeQuickRedirect, true, "91130c7a05613142e11ab9c3e6ae342c", new Class[]{String.class, String.class, int.class, String.class}, Observable.class);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("cityId", cityIdValue);
                map.put("cateId", cateIdValue);
                map.put("cateType", String.valueOf(cateType));
                // TextUtils.isEmpty is true for both null and "", so in either case innerChannel
                // is left out of the query rather than sent empty.
                if (!TextUtils.isEmpty(innerChannel)) {
                    map.put("innerChannel", innerChannel);
                }
                observable = TripListToolBarApi.getService().getAreaMap(map).map(AreaListParser.getInstance());
            }
            // The request is subscribed on the io scheduler and both callbacks are observed on the
            // main thread, so setData is reached from the main thread in either outcome.
            this.subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<TripListArea>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(List<TripListArea> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "af892bb5e1b07c59d09e15f814d0285a", 4611686018427387904L, new Class[]{List.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "af892bb5e1b07c59d09e15f814d0285a", new Class[]{List.class}, void.class);
                    } else {
                        AreaDataModel.onDataLoaded(AreaDataModel.this, list);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "7390b2f653b317fdbf00fb5eae4e6984", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "7390b2f653b317fdbf00fb5eae4e6984", new Class[]{Throwable.class}, void.class);
                    } else {
                        // The Throwable is dropped, so listeners see a failed load only as null
                        // data.
                        AreaDataModel.onLoadFailed(AreaDataModel.this, null);
                    }
                }
            });
        }
    }

    /**
     * Casts the emitted value to a raw List without checking element types and stores it with
     * setData.
     */
    public static void onDataLoaded(AreaDataModel areaDataModel, Object obj) {
        areaDataModel.setData((List) obj);
    }

    public static void onLoadFailed(AreaDataModel areaDataModel, Object obj) {
        areaDataModel.setData(null);
    }

    @Override
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        // Every argument pair is accepted, including null Bundles, because loadData does its own
        // null check.
        return true;
    }

    @Override
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb31d85129b1ff55ae337df34b174843", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb31d85129b1ff55ae337df34b174843", new Class[0], void.class);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        // Unless the call is dispatched, equality is decided by BundleUtils.isEqual on the two
        // Bundles.
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "cd2fbe8fb4f4271b4f2c443144919e5c", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "cd2fbe8fb4f4271b4f2c443144919e5c", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isEqual(bundle, bundle2);
    }
}
