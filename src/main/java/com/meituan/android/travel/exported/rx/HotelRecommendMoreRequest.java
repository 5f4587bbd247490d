/*
 * Builds and runs the request for extra recommended hotels as an RxLoader. The constructor stores
 * poiIds and location, asks createObservable for a request, puts it into the inherited
 * observableHolder and subscribes, all during construction; reload reruns it through the inherited
 * load. Every method first asks PatchProxy whether a redirect is registered for its signature, and
 * if so dispatches there instead of running its body. Location only chooses between two
 * HotelRecommendService endpoints got from HotelRecommendServiceFactory; the location itself is
 * never sent.
 */
package com.meituan.android.travel.exported.rx;

import android.location.Location;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.travel.exported.bean.HotelPoiRecommendMoreDataBean;
import com.meituan.hotel.android.compat.template.rx.RxLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class HotelRecommendMoreRequest extends RxLoader<HotelPoiRecommendMoreDataBean> {
    /**
     * Redirect slot passed to each PatchProxy check in this class; the check on RxLoader's behalf
     * below uses RxLoader's own slot instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent unchanged as the poiIds query parameter of whichever endpoint is chosen.
     */
    private String poiIds;
    /**
     * Read only for a null test in createObservable.
     */
    private Location location;

    public HotelRecommendMoreRequest(FragmentActivity activity, String poiIds, Location location) {
        super(activity);
        // When a redirect handles the constructor, the fields stay unset and nothing is
        // subscribed.
        if (PatchProxy.isSupport(new Object[]{activity, poiIds, location}, this, changeQuickRedirect, false, "52d372e906c2ca1c925941db5d37b79a", 6917529027641081856L, new Class[]{FragmentActivity.class, String.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, poiIds, location}, this, changeQuickRedirect, false, "52d372e906c2ca1c925941db5d37b79a", new Class[]{FragmentActivity.class, String.class, Location.class}, Void.TYPE);
            return;
        }
        // Both fields must be set before createObservable runs, because it reads them to pick the
        // endpoint and build the query.
        this.poiIds = poiIds;
        this.location = location;
        Observable<HotelPoiRecommendMoreDataBean> observable = createObservable();
        // This check uses RxLoader.changeQuickRedirect, not this class's, so a redirect registered on
        // RxLoader replaces the holder setup and the subscription.
        if (PatchProxy.isSupport(new Object[]{observable}, this, RxLoader.changeQuickRedirect, false, "976065153a6d6c4b9ca87b3eb4d9186a", 4611686018427387904L, new Class[]{Observable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{observable}, this, RxLoader.changeQuickRedirect, false, "976065153a6d6c4b9ca87b3eb4d9186a", new Class[]{Observable.class}, Void.TYPE);
        } else {
            // The holder receives the observable first, and that same holder is then passed to
            // subscribe.
            super.observableHolder.setObservable(observable);
            subscribe(super.observableHolder);
        }
    }

    /**
     * Builds no new observable: the one made in the constructor stays, so a changed location
     * cannot switch endpoints here.
     */
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64255d59945a2e1065631a4a02b95975", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64255d59945a2e1065631a4a02b95975", new Class[0], Void.TYPE);
        } else {
            load();
        }
    }

    // With a location the detail page's nearby list is requested, otherwise the list page's.
    public final Observable<HotelPoiRecommendMoreDataBean> createObservable() {
        // Three checks are nested: a redirect for this method, then, on the chosen branch, a
        // redirect on the factory's slot for that endpoint call keyed with poiIds, and only then
        // the real call. A non-null location ends at GET v1/trip/hotelDetailNearHot, a null one at
        // v1/trip/hotelListNearHot.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cecda44e425d94eaab8de2d88ff3d2d8", 4611686018427387904L, new Class[0], Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cecda44e425d94eaab8de2d88ff3d2d8", new Class[0], Observable.class) : this.location != null ? (PatchProxy.isSupport(new Object[]{this.poiIds}, null, HotelRecommendServiceFactory.changeQuickRedirect, true, "fe95d4ee3d2b376c162a0c56cef08b09", 4611686018427387904L, new Class[]{String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{this.poiIds}, null, HotelRecommendServiceFactory.changeQuickRedirect, true, "fe95d4ee3d2b376c162a0c56cef08b09", new Class[]{String.class}, Observable.class) : HotelRecommendServiceFactory.getRecommendService().getDetailRecommendMore(this.poiIds)) : (PatchProxy.isSupport(new Object[]{this.poiIds}, null, HotelRecommendServiceFactory.changeQuickRedirect, true, "71e600ae60a34e30bf1998f5acbcf786", 4611686018427387904L, new Class[]{String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{this.poiIds}, null, HotelRecommendServiceFactory.changeQuickRedirect, true, "71e600ae60a34e30bf1998f5acbcf786", new Class[]{String.class}, Observable.class) : HotelRecommendServiceFactory.getRecommendService().getListRecommendMore(this.poiIds));
    }
}
