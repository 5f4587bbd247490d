/*
 * Loads a list of PoiOrPlace entries for a cateId and fromCityId and publishes it through
 * BaseModel's setData. loadData reads both ids from the bundle and builds the Retrofit request, or
 * takes a redirected Observable instead. It runs the request on the io scheduler and delivers on
 * the Android main thread, where the success callback publishes the list and the error callback
 * publishes null. The latest Subscription is kept in a field so cancel can stop it. The
 * constructor, cancel, checkArgs and loadData first ask PatchProxy.isSupport whether they are
 * redirected, and if so run PatchProxy.accessDispatch instead of their body.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceMapper;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class DealHotPlaceModel extends BaseModel<List<PoiOrPlace>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Overwritten by each loadData call with a non-null bundle, so cancel reaches only the most
     * recent request.
     */
    private Subscription subscription;

    public DealHotPlaceModel(Lifecycle lifecycle) {
        super("deal_hot_place_data", lifecycle);
        // super has to run first, so the base model gets its key and lifecycle even when the rest
        // of the constructor is redirected.
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "a3318a3ccef0c4728d8a110a9e8b7fa5", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "a3318a3ccef0c4728d8a110a9e8b7fa5", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2f1c9f2bd039f6bf5ff8fd5591bb4d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2f1c9f2bd039f6bf5ff8fd5591bb4d3", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            // Skipped when no load has started or the subscription is already unsubscribed, so
            // cancel can be called repeatedly.
            this.subscription.unsubscribe();
        }
    }

    /**
     * True exactly when BundleUtils.isEqual judges the two bundles equal.
     */
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        if (PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "2304593c38024b6a198938467ccb74f0", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "2304593c38024b6a198938467ccb74f0", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue();
        } else if (BundleUtils.isEqual(bundle, bundle2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ignores both bundles and always returns true.
     */
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }

    /**
     * A null bundle starts nothing and leaves the previous subscription in place. Missing keys
     * read as 0 through Bundle.getLong.
     */
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "010ebf8b0e699343c767718aa95b6fff", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "010ebf8b0e699343c767718aa95b6fff", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            long fromCityId = bundle.getLong("fromCityId");
            long cateId = bundle.getLong("cateId");
            rx.Observable observable;
            // If TravelHotPoiAndPlaceRetrofit's redirect claims this request, its Observable is
            // used as-is, without the mapper below.
            if (PatchProxy.isSupport(new Object[]{new Long(cateId), new Long(fromCityId)}, null, TravelHotPoiAndPlaceRetrofit.changeQuickRedirect, true, "b2cba57ba64768a3daf2accaf1bd8c1b", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, rx.Observable.class)) {
                observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cateId), new Long(fromCityId)}, null, TravelHotPoiAndPlaceRetrofit.changeQuickRedirect, true, "b2cba57ba64768a3daf2accaf1bd8c1b", new Class[]{Long.TYPE, Long.TYPE}, rx.Observable.class);
            } else {
                TravelHotPoiAndPlaceService service;
                if (PatchProxy.isSupport(new Object[0], null, TravelHotPoiAndPlaceRetrofit.changeQuickRedirect, true, "c1d669e9e18c717356b63a5d3f76c918", 4611686018427387904L, new Class[0], TravelHotPoiAndPlaceService.class)) {
                    service = (TravelHotPoiAndPlaceService) PatchProxy.accessDispatch(new Object[0], null, TravelHotPoiAndPlaceRetrofit.changeQuickRedirect, true, "c1d669e9e18c717356b63a5d3f76c918", new Class[0], TravelHotPoiAndPlaceService.class);
                } else {
                    // create is called on every load, on the Retrofit that RetrofitFactory returns
                    // for VOLGA_GROUP.
                    service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP).create(TravelHotPoiAndPlaceService.class);
                }
                // Both ids go as decimal strings with the fixed value "android": cateId 12 and
                // fromCityId 1 become ("12", "1", "android"). HotPoiAndPlaceMapper turns the
                // response into the List<PoiOrPlace> the callback receives.
                observable = service.getHotPoiAndPlace(String.valueOf(cateId), String.valueOf(fromCityId), "android").map(new HotPoiAndPlaceMapper());
            }
            // subscribeOn puts the request on the io scheduler and observeOn brings both callbacks
            // back to the main thread, so setData runs there.
            this.subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PoiOrPlace>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(List<PoiOrPlace> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "8ad8c87cb401584492195408e6f2cc72", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "8ad8c87cb401584492195408e6f2cc72", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // Passes the list through unchanged, null or empty included.
                        DealHotPlaceModel.notifyData(DealHotPlaceModel.this, list);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "fe134c2218d22ec9e9bdfdbde517d21f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "fe134c2218d22ec9e9bdfdbde517d21f", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The throwable is dropped; the model ends up with null, the same value a
                        // successful null list would leave.
                        DealHotPlaceModel.notifyFailure(DealHotPlaceModel.this, null);
                    }
                }
            });
        }
    }

    // Lets the callbacks publish a result on the model.
    public static void notifyData(DealHotPlaceModel model, Object data) {
        model.setData((List<PoiOrPlace>) data);
    }

    // Publishes an empty result; the passed value is ignored.
    public static void notifyFailure(DealHotPlaceModel model, Object data) {
        model.setData(null);
    }
}
