/*
 * Loads the data for a package detail page by sending the package-detail request and the
 * customer-service chat request together, pairing their single results into a
 * PrimaryZipResponseData, and handing that to setData on the main thread. The constructor stores
 * the request parameters that loadData reads. Each source turns its own failure into a null item,
 * so the combined result still arrives, with one or both halves null. onError and onCompleted do
 * nothing.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.model;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.PackageDetailApi;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public final class PackageDetailModel extends RipperModel {

    /**
     * Checked at the start of each method here. When PatchProxy.isSupport reports a replacement
     * through this field, the call goes to PatchProxy.accessDispatch and the normal body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes the combined result to setData. The subscriber in loadData calls it when the
     * combined item arrives.
     */
    public static void deliver(PackageDetailModel packageDetailModel, Object o) {
        packageDetailModel.setData(o);
    }

    /**
     * Request parameters set once by the constructor. packageId, startDate and source go to the
     * detail request, and dealId, packageId and userId go to the chat request.
     */
    private String userId;
    private long dealId;
    private long packageId;
    private String startDate;
    private String source;

    public PackageDetailModel(String key, RipperBlock2 modelBlock, String userId, long dealId, long packageId, String startDate, String source) {
        super(key, null);
        // When a replacement is registered, the fields are not assigned here, so they keep their
        // defaults (null or 0) unless the replacement sets them.
        if (PatchProxy.isSupport(new Object[]{key, null, userId, dealId, packageId, startDate, source}, this, changeQuickRedirect, false, "6d288565336089ff51f7aa39a83f816e", 6917529027641081856L, new Class[]{String.class, RipperBlock2.class, String.class, long.class, long.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, null, userId, dealId, packageId, startDate, source}, this, changeQuickRedirect, false, "6d288565336089ff51f7aa39a83f816e", new Class[]{String.class, RipperBlock2.class, String.class, long.class, long.class, String.class, String.class}, Void.TYPE);
        } else {
            this.userId = userId;
            this.dealId = dealId;
            this.packageId = packageId;
            this.startDate = startDate;
            this.source = source;
        }

    }

    /**
     * Starts both requests and returns at once, and the result arrives later through deliver. Each
     * call starts a new pair of requests and leads to another setData.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3018b242aec1a22f6efd4d5440128960", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3018b242aec1a22f6efd4d5440128960", new Class[0], Void.TYPE);
        } else {
            // Package detail and customer-service chat info are requested together and combined
            Observable<PrimaryZipResponseData> zipped = Observable.zip(
                    PatchProxy.isSupport(new Object[]{packageId, startDate, source, "android"}, null, PackageDetailApi.changeQuickRedirect, true, "d258521a9524585b63729d33bf522a09", 4611686018427387904L, new Class[]{long.class, String.class, String.class, String.class}, Observable.class)
                            ? (Observable) PatchProxy.accessDispatch(new Object[]{packageId, startDate, source, "android"}, null, PackageDetailApi.changeQuickRedirect, true, "d258521a9524585b63729d33bf522a09", new Class[]{long.class, String.class, String.class, String.class}, Observable.class)
                            : PackageDetailApi.getPackageDetailService()
                            .getPackageDetail(packageId, startDate, source, "android").subscribeOn(Schedulers.io())
                            .map(new PackageDetailApi.DetailDataParser())
                            .onErrorReturn(new PackageDetailApi.DetailErrorToNull())
                            .observeOn(AndroidSchedulers.mainThread()),
                    PackageDetailApi.getHotelXChat(dealId, packageId, 3, userId, "android", "mt"),
                    new Func2<PackageDetailResponseData, TravelDealDetailChatBean, PrimaryZipResponseData>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public PrimaryZipResponseData call(PackageDetailResponseData packageDetailResponseData, TravelDealDetailChatBean travelDealDetailChatBean) {
                            if (PatchProxy.isSupport(new Object[]{packageDetailResponseData, travelDealDetailChatBean}, this, changeQuickRedirect, false, "1f4bd9673dab59492e51136812185283", 4611686018427387904L, new Class[]{PackageDetailResponseData.class, TravelDealDetailChatBean.class}, PrimaryZipResponseData.class)) {
                                return (PrimaryZipResponseData) PatchProxy.accessDispatch(new Object[]{packageDetailResponseData, travelDealDetailChatBean}, this, changeQuickRedirect, false, "1f4bd9673dab59492e51136812185283", new Class[]{PackageDetailResponseData.class, TravelDealDetailChatBean.class}, PrimaryZipResponseData.class);
                            }
                            // Zip calls this once, with the first item from each source. Either
                            // argument may be null, because each source maps a network error or a
                            // rejected parse to null. For example, a detail response with status 1
                            // arrives here as null beside a parsed chat bean.
                            PrimaryZipResponseData responseData = new PrimaryZipResponseData();
                            responseData.packageDetailResponseData = packageDetailResponseData;
                            responseData.dealDetailChatBean = travelDealDetailChatBean;
                            return responseData;
                        }
                    });
            // Subscribing is what sends the requests. Both sources already work on io and deliver
            // on the main thread, and this outer subscribeOn/observeOn also keeps the combined
            // item on the main thread for setData.
            zipped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PrimaryZipResponseData>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() { }

                // Errors from either request are already turned into null upstream. Anything that
                // still reaches here is ignored, and setData is not called.
                @Override
                public void onError(final Throwable e) { }

                @Override
                public void onNext(final PrimaryZipResponseData responseData) {
                    if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "bf5e73b8dc441a5adbb7ab9acf27d993", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "bf5e73b8dc441a5adbb7ab9acf27d993", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                    } else {
                        // Uses the static deliver so the anonymous subscriber can pass the
                        // combined item to the enclosing model's setData.
                        PackageDetailModel.deliver(PackageDetailModel.this, responseData);
                    }
                }
            });
        }
    }
}
