/*
 * Loads nearby recommendations for a scenic POI and publishes the outcome through
 * ContextModel.setData. loadNearby passes cityId, poiId, velatitude, velongitude and
 * travelChannelNum, in that order, to PoiDetailService.getScenicNearby, so callers set these
 * fields before calling it. Both callbacks run on the Android main thread. A response is published
 * as-is, and any error publishes null, so consumers must accept a null value. When a host is
 * present, the request is composed with its avoidStateLoss transformer first.
 */
package com.meituan.android.travel.poidetail.blocks.nearby;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.ContextModel;
import com.meituan.android.travel.poidetail.rx.PoiDetailService;
import com.meituan.android.travel.poidetail.rx.RxServicePatch;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class NearbyModel extends ContextModel<TravelPoiDetailNearViewData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request parameters read by loadNearby; they are passed through unchanged, null included.
     */
    public String cityId;
    public String poiId;
    public String travelChannelNum;
    public String velatitude;
    public String velongitude;
    /** The city the device is located in; set by the king page, not sent with the request. */
    public String locateCityId;

    public NearbyModel(Context context, String str, RipperBlock ripperBlock) {
        super(context, str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "8fb73a5a25b8584d08319164d7a96cca", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "8fb73a5a25b8584d08319164d7a96cca", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    /**
     * Each call builds and subscribes a fresh request. The returned subscription is not kept, so
     * this method cannot cancel it later.
     */
    public final void loadNearby() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93e6cdd42a214c97031ad625291d29c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93e6cdd42a214c97031ad625291d29c6", new Class[0], Void.TYPE);
            return;
        }
        // Patch hooks of the service request and of the service lookup
        rx.Observable scenicNearby;
        // If a patch supplies the whole request observable, the service lookup below is skipped.
        if (PatchProxy.isSupport(new Object[]{this.cityId, this.poiId, this.velatitude, this.velongitude, this.travelChannelNum}, null, RxServicePatch.changeQuickRedirect, true, "bf08f7e91c56b2c2772e56f2755fa955", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            scenicNearby = (rx.Observable) PatchProxy.accessDispatch(new Object[]{this.cityId, this.poiId, this.velatitude, this.velongitude, this.travelChannelNum}, null, RxServicePatch.changeQuickRedirect, true, "bf08f7e91c56b2c2772e56f2755fa955", new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class);
        } else {
            PoiDetailService service;
            if (PatchProxy.isSupport(new Object[0], null, RxServicePatch.changeQuickRedirect, true, "f0ad976df135fea846fd80a9f3a5e47d", 4611686018427387904L, new Class[0], PoiDetailService.class)) {
                service = (PoiDetailService) PatchProxy.accessDispatch(new Object[0], null, RxServicePatch.changeQuickRedirect, true, "f0ad976df135fea846fd80a9f3a5e47d", new Class[0], PoiDetailService.class);
            } else {
                // Without a lookup patch, a service proxy is created from the MDCOMMON Retrofit on
                // every call.
                service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(PoiDetailService.class);
            }
            scenicNearby = service.getScenicNearby(this.cityId, this.poiId, this.velatitude, this.velongitude, this.travelChannelNum);
        }
        // With no host, the request runs without the state-loss transformer.
        if (this.host != null) {
            scenicNearby = scenicNearby.compose(this.host.avoidStateLoss());
        }
        // observeOn moves both callbacks to the main thread, so setData always runs there.
        scenicNearby.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TravelPoiDetailNearViewData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelPoiDetailNearViewData travelPoiDetailNearViewData) {
                if (PatchProxy.isSupport(new Object[]{travelPoiDetailNearViewData}, this, changeQuickRedirect, false, "9781d2f73ad72b2b897ae29b93013a32", 4611686018427387904L, new Class[]{TravelPoiDetailNearViewData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelPoiDetailNearViewData}, this, changeQuickRedirect, false, "9781d2f73ad72b2b897ae29b93013a32", new Class[]{TravelPoiDetailNearViewData.class}, Void.TYPE);
                } else {
                    NearbyModel.this.setData(travelPoiDetailNearViewData);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "158cad831ff9019d4e93ffdc2ac98eea", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "158cad831ff9019d4e93ffdc2ac98eea", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // A failure is reported as null data rather than rethrown.
                    NearbyModel.this.setData(null);
                }
            }
        });
    }
}
