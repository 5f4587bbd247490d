/*
 * Fetches POI filter data and publishes it through BaseModel's setData. loadData subscribes to
 * TripListToolBarApi's getPoiFilter request and parses the reply with PoiFilterParser. Both
 * outcomes are handled on the Android main thread: a success stores the parsed PoiFilterData and a
 * failure stores null. The Rx subscription is kept in a field so cancel can stop a request still
 * in flight. At each PatchProxy check, a reported patch runs through accessDispatch in place of
 * the body that follows.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.travel.trip.list.toolbar.bean.PoiFilterData;
import com.meituan.android.travel.trip.list.toolbar.rx.PoiFilterParser;
import com.meituan.android.travel.trip.list.toolbar.rx.TripListToolBarApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class PoiAdDataModel extends BaseModel<PoiFilterData> {
    /**
     * Slot read by every PatchProxy.isSupport call in this class. When a call reports support,
     * PatchProxy.accessDispatch runs and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the subscription from the most recent loadData call and is the only one cancel acts
     * on. It stays null until loadData runs its unpatched branch.
     */
    private rx.Subscription subscription;

    /**
     * Passes a fixed name and the lifecycle to BaseModel. Nothing else is set up, since the
     * request takes no input.
     */
    public PoiAdDataModel(Lifecycle lifecycle) {
        super("poi_ad_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "514eb4fd8c3fce43e1dc37271a7223e5", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "514eb4fd8c3fce43e1dc37271a7223e5", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    /**
     * The bundle is never read, so every call sends the same request with no parameters.
     */
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6dd6762722c9ab115d10509101914ebb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6dd6762722c9ab115d10509101914ebb", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // observeOn moves both callbacks to the main thread, so setData runs there rather than
            // on the thread that delivers the response.
            this.subscription = (PatchProxy.isSupport(new Object[0], null, TripListToolBarApi.changeQuickRedirect, true, "a1b50b02bbb85cdfa04ecdf58112f560", 4611686018427387904L, new Class[0], rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[0], null, TripListToolBarApi.changeQuickRedirect, true, "a1b50b02bbb85cdfa04ecdf58112f560", new Class[0], rx.Observable.class) : TripListToolBarApi.getService().getPoiFilter().map(new PoiFilterParser())).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PoiFilterData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(PoiFilterData poiFilterData) {
                    if (PatchProxy.isSupport(new Object[]{poiFilterData}, this, changeQuickRedirect, false, "77f020e313e1dd4085941ef0e50facf4", 4611686018427387904L, new Class[]{PoiFilterData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{poiFilterData}, this, changeQuickRedirect, false, "77f020e313e1dd4085941ef0e50facf4", new Class[]{PoiFilterData.class}, Void.TYPE);
                    } else {
                        PoiAdDataModel.this.setData(poiFilterData);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "36ac0d8b0346ba63f88b14f14e569948", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "36ac0d8b0346ba63f88b14f14e569948", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Any error from the request or from PoiFilterParser replaces the previous
                        // data with null instead of keeping it.
                        PoiAdDataModel.this.setData(null);
                    }
                }
            });
        }
    }

    /**
     * checkArgs and compareArgs both answer true for any pair of bundles, including nulls, without
     * reading them. This matches loadData, which ignores its bundle.
     */
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }

    /**
     * Unsubscribes only when a subscription exists and is still active, so calling cancel before
     * loadData, or a second time, does nothing.
     */
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e3f50ff58c5775aaf45315294510039", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e3f50ff58c5775aaf45315294510039", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }
}
