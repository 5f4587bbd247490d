/*
 * Starts loading the nearby-recommend block for the POI detail fragment. It builds the request
 * input from the fragment's POI city and POI id plus a location captured at construction, and
 * stores that input on the nearby view. It then requests the data through NearbyRequests and
 * delivers the results on the main thread to the view's data and error callbacks. Unlike the brief
 * loader, it sets no initialized flag.
 */
package com.meituan.android.travel.poidetail;

import android.location.Location;

import com.meituan.android.travel.nearby.NearbyRecommendInputParam;
import com.meituan.android.travel.nearby.rx.NearbyRequests;
import com.meituan.android.travel.nearby.view.HotelPoiDetailNearbyRecommendView;
import com.meituan.android.travel.nearby.view.RecommendDataCallback;
import com.meituan.android.travel.nearby.view.RecommendErrorCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;

public final class PoiDetailNearbyLoadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;
    /**
     * Location fixed when the task is created and passed unchanged into the request input.
     */
    public final Location location;

    public PoiDetailNearbyLoadTask(TravelPoiDetailNewFragment travelPoiDetailNewFragment, Location location) {
        this.fragment = travelPoiDetailNewFragment;
        this.location = location;
    }

    @Override
    public void run() {
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87002d39530f83e099d53574862a120c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87002d39530f83e099d53574862a120c", new Class[0], Void.TYPE);
        } else {
            // getTravelPoi must return a POI here, since its city id is read without a null check.
            NearbyRecommendInputParam param = new NearbyRecommendInputParam(TravelPoiDetailNewFragment.getTravelPoi(this.fragment)
                    .getCityId(), TravelPoiDetailNewFragment.getPoiId(this.fragment), this.location);
            HotelPoiDetailNearbyRecommendView view = TravelPoiDetailNewFragment.getNearbyView(this.fragment);
            // The view's own patch hooks, inlined
            if (PatchProxy.isSupport(new Object[]{param}, view, HotelPoiDetailNearbyRecommendView.changeQuickRedirect, false,
                    "ef04b19ee9a4aca332e968f024e2815c", 4611686018427387904L,
                    new Class[]{NearbyRecommendInputParam.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{param}, view, HotelPoiDetailNearbyRecommendView.changeQuickRedirect, false,
                        "ef04b19ee9a4aca332e968f024e2815c", new Class[]{NearbyRecommendInputParam.class},
                        void.class);
            } else {
                // Stored on the view before the request is issued.
                view.inputParam = param;
                if (PatchProxy.isSupport(new Object[]{param}, view, HotelPoiDetailNearbyRecommendView.changeQuickRedirect, false,
                        "1ba41ad86bab4ac4dbe1fba50b885f70", 4611686018427387904L,
                        new Class[]{NearbyRecommendInputParam.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{param}, view, HotelPoiDetailNearbyRecommendView.changeQuickRedirect, false,
                            "1ba41ad86bab4ac4dbe1fba50b885f70", new Class[]{NearbyRecommendInputParam.class},
                            void.class);
                } else {
                    // Results and errors are observed on the main thread so the callbacks can
                    // update the view.
                    NearbyRequests.requestNearbyRecommend(param).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RecommendDataCallback(view),
                            new RecommendErrorCallback(view));
                }
            }
        }
    }
}
