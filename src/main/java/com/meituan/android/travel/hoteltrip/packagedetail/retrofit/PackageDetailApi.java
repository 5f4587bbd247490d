/*
 * Builds the network streams for the package detail screen. A Retrofit-created
 * PackageDetailService supplies raw JSON, which the helpers here parse with the shared Gson
 * instance into beans. The chat stream works on the io scheduler, delivers on the main thread and
 * replaces any error with a null item, so its subscriber receives one value that may be null.
 * DetailDataParser also turns a parsed detail response that fails
 * PackageDetailResponseData.isValid into null, and DetailErrorToNull supplies the null for errors.
 * PackageDetailModel uses both when it builds the same kind of stream for the detail request.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class PackageDetailApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageDetailApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87c6ea76e88b567f09239dc80bec051e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87c6ea76e88b567f09239dc80bec051e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Calls create on the DABAO Retrofit instance each time it runs. getHotelXChat and
     * PackageDetailModel call it for every request.
     */
    public static PackageDetailService getPackageDetailService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bb5676b4c02d0da42ddd90a739e596e0", 4611686018427387904L, new Class[0], PackageDetailService.class) ? (PackageDetailService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bb5676b4c02d0da42ddd90a739e596e0", new Class[0], PackageDetailService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.DABAO).create(PackageDetailService.class);
    }

    /**
     * Fetches the customer-service chat info. The service method takes packageId before dealId, so
     * the two ids are passed in the reverse of this method's order. A parse or network failure
     * becomes a single null item instead of an error, so a zip that includes this stream still
     * emits.
     */
    public static Observable<TravelDealDetailChatBean> getHotelXChat(long dealId, long packageId, long enterType, String userId, String client, String source) {
        return PatchProxy.isSupport(new Object[]{dealId, packageId, enterType, userId, client, source}, null, changeQuickRedirect, true, "e5ca06304a0439cbdba00947ee214cb4", 4611686018427387904L, new Class[]{long.class, long.class, long.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{dealId, packageId, enterType, userId, client, source}, null, changeQuickRedirect, true, "e5ca06304a0439cbdba00947ee214cb4", new Class[]{long.class, long.class, long.class, String.class, String.class, String.class}, Observable.class) : getPackageDetailService()
                .getHotelXChatV2(packageId, dealId, enterType, userId, client, source).subscribeOn(Schedulers.io())
                .map(new Func1<JsonElement, TravelDealDetailChatBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public TravelDealDetailChatBean call(final JsonElement dataJson) {
                        if (PatchProxy.isSupport(new Object[]{dataJson}, this, changeQuickRedirect, false, "ae477a2c9b35de8ff84e10009bf50351", 4611686018427387904L, new Class[]{JsonElement.class}, TravelDealDetailChatBean.class)) {
                            return (TravelDealDetailChatBean) PatchProxy.accessDispatch(new Object[]{dataJson}, this, changeQuickRedirect, false, "ae477a2c9b35de8ff84e10009bf50351", new Class[]{JsonElement.class}, TravelDealDetailChatBean.class);
                        }
                        // A JSON null gives a null bean. JSON that Gson cannot map throws, and the
                        // onErrorReturn below also turns that into null.
                        TravelDealDetailChatBean data = TravelGsonHelper.getGsonProvider().get().fromJson(dataJson, TravelDealDetailChatBean.class);
                        return data;
                    }
                })
                .onErrorReturn(new Func1<Throwable, TravelDealDetailChatBean>() {

                    @Override
                    public TravelDealDetailChatBean call(final Throwable throwable) {
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps any error from the detail request to a null result, so the stream ends with a null item
     * instead of failing.
     */
    public static final class DetailErrorToNull implements Func1<Throwable, PackageDetailResponseData> {
        public DetailErrorToNull() {
        }

        public PackageDetailResponseData call(Throwable th) {
            return null;
        }
    }

    /**
     * Parses the detail JSON and keeps it only if isValid accepts it. For example, a response with
     * status 0, title "A", price 100, stock 2 and an empty buyUrl is rejected and becomes null.
     */
    public static final class DetailDataParser implements Func1<JsonElement, PackageDetailResponseData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DetailDataParser() {
        }

        public PackageDetailResponseData call(JsonElement jsonElement) {
            if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f3c54f6337eccee480e00f368134077d", 4611686018427387904L, new Class[]{JsonElement.class}, PackageDetailResponseData.class)) {
                return (PackageDetailResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f3c54f6337eccee480e00f368134077d", new Class[]{JsonElement.class}, PackageDetailResponseData.class);
            }
            PackageDetailResponseData fromJson = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, PackageDetailResponseData.class);
            if (PackageDetailResponseData.isValid(fromJson)) {
                return fromJson;
            }
            return null;
        }
    }
}
