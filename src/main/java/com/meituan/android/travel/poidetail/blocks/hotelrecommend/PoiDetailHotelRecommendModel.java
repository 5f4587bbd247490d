/*
 * Fetches the hotel recommendations for one poi and stores the result as this model's data.
 * loadHotelRecommend gets a PoiDetailService, either from a RxServicePatch handler or from the
 * HOLIDAY Retrofit, and calls getHotelRecommend with poiId, cityId, the fixed "TICKET_DETAIL_REC"
 * tag and the date fields. The response goes to handleData, which stores it through setData; any
 * error goes to handleError, which stores null. Nothing here caches or retries, so each call sends
 * a new request.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.poidetail.rx.PoiDetailService;
import com.meituan.android.travel.poidetail.rx.RxServicePatch;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Typed on PoiDetailHotelRecommendData, the only type handleData casts to.
 */
public final class PoiDetailHotelRecommendModel extends RipperModel<PoiDetailHotelRecommendData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These request parameters are read only when loadHotelRecommend runs, so they must be set
     * before the call; changing them later has no effect on a request already sent.
     */
    public String cityId;
    public String endDate;
    public String poiId;
    public String startDate;
    /** Where the poi lies; set by the king page, not sent with the request. */
    public String lat;
    public String lng;

    /**
     * The key and block go to RipperModel; when a PatchProxy handler is registered, it runs after
     * super.
     */
    public PoiDetailHotelRecommendModel(String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (!PatchProxy.isSupport(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "9344b0b7b42fe79e7962944383563a2c", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "9344b0b7b42fe79e7962944383563a2c", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
    }

    public final void loadHotelRecommend() {
        // A registered PatchProxy handler replaces the whole method, so in that case no request is
        // made here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea121ae3e5525be43861a0f9a3fc0b3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea121ae3e5525be43861a0f9a3fc0b3b", new Class[0], Void.TYPE);
            return;
        }
        // Requests the hotel recommendations and publishes the result, or null on failure, on the main thread
        (PatchProxy.isSupport(new Object[]{this.poiId, this.cityId, this.startDate, this.endDate, this.endDate}, null, RxServicePatch.changeQuickRedirect, true, "60d987b50c09d2723ba7fac8bfb9f863", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class)
                ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{this.poiId, this.cityId, this.startDate, this.endDate, this.endDate}, null, RxServicePatch.changeQuickRedirect, true, "60d987b50c09d2723ba7fac8bfb9f863", new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class)
                : (PatchProxy.isSupport(new Object[0], null, RxServicePatch.changeQuickRedirect, true, "5d45aefa7f9504189c13d7b525f5bc3f", 4611686018427387904L, new Class[0], PoiDetailService.class)
                        ? (PoiDetailService) PatchProxy.accessDispatch(new Object[0], null, RxServicePatch.changeQuickRedirect, true, "5d45aefa7f9504189c13d7b525f5bc3f", new Class[0], PoiDetailService.class)
                        : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.HOLIDAY).create(PoiDetailService.class))
                        .getHotelRecommend(this.poiId, this.cityId, "TICKET_DETAIL_REC", this.startDate, this.endDate, this.endDate))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PoiDetailHotelRecommendData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PoiDetailHotelRecommendData poiDetailHotelRecommendData) {
                if (PatchProxy.isSupport(new Object[]{poiDetailHotelRecommendData}, this, changeQuickRedirect, false, "e700a36482777ed721c70f2c135e334b", 4611686018427387904L, new Class[]{PoiDetailHotelRecommendData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiDetailHotelRecommendData}, this, changeQuickRedirect, false, "e700a36482777ed721c70f2c135e334b", new Class[]{PoiDetailHotelRecommendData.class}, Void.TYPE);
                    return;
                }
                // Passes the parsed response through handleData; a null response is stored as null
                // too.
                PoiDetailHotelRecommendModel.handleData(PoiDetailHotelRecommendModel.this, poiDetailHotelRecommendData);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "b17aef5802bcc91e9a0db1aef735346d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "b17aef5802bcc91e9a0db1aef735346d", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // The Throwable is dropped, so no error detail reaches the model; the failure
                // shows only as null data.
                PoiDetailHotelRecommendModel.handleError(PoiDetailHotelRecommendModel.this, null);
            }
        });
    }

    /**
     * obj must be a PoiDetailHotelRecommendData or null; any other type throws ClassCastException
     * here. Because it is static and takes the model as an argument, the anonymous callbacks can
     * call it with PoiDetailHotelRecommendModel.this.
     */
    public static void handleData(PoiDetailHotelRecommendModel poiDetailHotelRecommendModel, Object obj) {
        poiDetailHotelRecommendModel.setData((PoiDetailHotelRecommendData) obj);
    }

    /**
     * Ignores obj and always stores null, so readers of the model's data see a failure only as
     * null.
     */
    public static void handleError(PoiDetailHotelRecommendModel poiDetailHotelRecommendModel, Object obj) {
        poiDetailHotelRecommendModel.setData(null);
    }
}
