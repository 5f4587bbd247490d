/*
 * Starts loading the recommend-brief block of the POI detail fragment. It reads the block's view
 * and input param from the fragment and stores the param on the view. It then requests the brief
 * through NearbyRequests, observes the results on the main thread and hands them to the view's
 * loaded and error actions. Last, it marks the fragment's recommend section as initialized.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.rx.NearbyRequests;
import com.meituan.android.travel.nearby.view.HotelPoiDetailRecommendBriefNewView;
import com.meituan.android.travel.nearby.view.HotelPoiDetailRecommendBriefNewView.BriefLoadedAction;
import com.meituan.android.travel.nearby.view.HotelPoiDetailRecommendBriefNewView.BriefErrorAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;

public final class PoiDetailBriefLoadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose brief view, input param and initialized flag this task reads and writes
     * through static accessors.
     */
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailBriefLoadTask(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    @Override
    public void run() {
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86294bcd1d2f28a64106d3c3bafdf562", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86294bcd1d2f28a64106d3c3bafdf562", new Class[0], Void.TYPE);
        } else {
            HotelPoiDetailRecommendBriefNewView view = TravelPoiDetailNewFragment.getBriefView(this.fragment);
            HotelPoiDetailRecommendBriefInputParam param = TravelPoiDetailNewFragment.getBriefInputParam(this.fragment);
            // The view's own patch hooks, inlined
            if (PatchProxy.isSupport(new Object[]{param}, view, HotelPoiDetailRecommendBriefNewView.changeQuickRedirect, false,
                    "427ed5d81dc73f2906fbf041a081d95c", 4611686018427387904L,
                    new Class[]{HotelPoiDetailRecommendBriefInputParam.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{param}, view, HotelPoiDetailRecommendBriefNewView.changeQuickRedirect, false,
                        "427ed5d81dc73f2906fbf041a081d95c", new Class[]{HotelPoiDetailRecommendBriefInputParam.class},
                        void.class);
            } else {
                // The param is stored on the view before the request is issued.
                view.inputParam = param;
                if (PatchProxy.isSupport(new Object[]{param}, view, HotelPoiDetailRecommendBriefNewView.changeQuickRedirect, false,
                        "9873d25f026e331ff3727e88af0b6b46", 4611686018427387904L,
                        new Class[]{HotelPoiDetailRecommendBriefInputParam.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{param}, view, HotelPoiDetailRecommendBriefNewView.changeQuickRedirect, false,
                            "9873d25f026e331ff3727e88af0b6b46",
                            new Class[]{HotelPoiDetailRecommendBriefInputParam.class}, void.class);
                } else {
                    // observeOn moves both success and error delivery to the main thread, where
                    // the view can be touched.
                    NearbyRequests.requestRecommendBrief(param).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BriefLoadedAction(view),
                            new BriefErrorAction(view));
                }
            }
            // Set as soon as the request is issued, before results are delivered, and also when a
            // view-level patch replaced the load; only the outer patch path skips it.
            TravelPoiDetailNewFragment.setRecommendInitialized(this.fragment, true);
        }
    }
}
