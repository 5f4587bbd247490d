/*
 * Builds the RxJava observables for a deal page's network data. Each static method gets a
 * DealDetailService from RetrofitFactory for one service type, starts one request and maps the raw
 * JSON into a page bean with Gson. getDealDetail2, getMpDeal and getDealAlbum use VOLGA through
 * getService, getPreSaleChat uses MDCOMMON, getDealSupplierData2 uses DABAO, and the rest use
 * VOLGA_GROUP. Several chains end in onErrorReturn, so a failed request emits null instead of an
 * error. They do this either through inline functions or through AlbumErrorHandler and
 * SupplierErrorHandler, which call back into fallbackAlbum and fallbackSupplierData here. Every
 * request method calls create again, so no service is kept between calls.
 */
package com.meituan.android.travel.dealdetail.rx;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.dealdetail.album.Photo;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealSupplierData;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;

import rx.functions.Func1;

public final class DealDetailRetrofit {
    /**
     * Every method here reads this field through PatchProxy.isSupport before its own body. When
     * that reports support, the method returns what PatchProxy.accessDispatch gives and skips the
     * rest.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealDetailRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8f374ea8a828380c249a08b39753a2c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8f374ea8a828380c249a08b39753a2c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns a VOLGA-based service. For getDealDetail, the absolute URL from DealDetailRequest
     * replaces this base, since the Url parameter carries the full address.
     */
    private static DealDetailService getService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bc75d626d9ac653bcc0355eb70ae8882", 4611686018427387904L, new Class[0], DealDetailService.class) ? (DealDetailService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bc75d626d9ac653bcc0355eb70ae8882", new Class[0], DealDetailService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(DealDetailService.class);
    }

    /**
     * Requests the URL built by the DealDetailRequest and maps the response to a TravelDeal, or to
     * null when "data" holds nothing usable. There is no onErrorReturn here, so network and parse
     * errors reach the subscriber.
     */
    public static rx.Observable<TravelDeal> getDealDetail2(DealDetailRequest dealDetailRequest) {
        return PatchProxy.isSupport(new Object[]{dealDetailRequest}, null, changeQuickRedirect, true, "5eea81f5307271ae5ed127a37a3c6ac4", 4611686018427387904L, new Class[]{DealDetailRequest.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{dealDetailRequest}, null, changeQuickRedirect, true, "5eea81f5307271ae5ed127a37a3c6ac4", new Class[]{DealDetailRequest.class}, rx.Observable.class) : getService().getDealDetail(dealDetailRequest.buildUrl()).map(new Func1<JsonElement, TravelDeal>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TravelDeal call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "86ab700d43e1a41128bbc83250cad0ff", 4611686018427387904L, new Class[]{JsonElement.class}, TravelDeal.class)) {
                    return (TravelDeal) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "86ab700d43e1a41128bbc83250cad0ff", new Class[]{JsonElement.class}, TravelDeal.class);
                }
                // A second redirect check, using RedirectHolder's field, guards the parsing step
                // itself, so either check can replace the whole result.
                if (PatchProxy.isSupport(new Object[]{jsonElement}, null, RedirectHolder.changeQuickRedirect, true, "e2bd989fe2f5629ca8f63565fbd3d696", 4611686018427387904L, new Class[]{JsonElement.class}, TravelDeal.class)) {
                    return (TravelDeal) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, RedirectHolder.changeQuickRedirect, true, "e2bd989fe2f5629ca8f63565fbd3d696", new Class[]{JsonElement.class}, TravelDeal.class);
                }
                // Only the array form of "data" is read. An object or primitive "data", or an
                // empty array, falls through to null.
                JsonElement data = jsonElement.getAsJsonObject().get("data");
                if (data.isJsonArray()) {
                    JsonArray asJsonArray = data.getAsJsonArray();
                    if (asJsonArray.size() > 0) {
                        // Only the first element is used. For example, data [{A},{B}] gives a deal
                        // parsed from A and ignores B.
                        JsonObject asJsonObject = asJsonArray.get(0).getAsJsonObject();
                        TravelDeal travelDeal = TravelGsonHelper.getGson().fromJson((JsonElement) asJsonObject, TravelDeal.class);
                        // The same JSON object is parsed a second time as a TravelListDeal and
                        // attached to the TravelDeal's deal field, so one response fills both
                        // views.
                        TravelListDeal travelListDeal = TravelGsonHelper.getGson().fromJson((JsonElement) asJsonObject, TravelListDeal.class);
                        if (travelDeal == null) {
                            return travelDeal;
                        }
                        travelDeal.deal = travelListDeal;
                        return travelDeal;
                    }
                }
                return null;
            }
        });
    }

    /**
     * Same request as getDealDetail2, but "data" is read as a single object and parsed into an
     * MpDeal. Errors are not caught here either.
     */
    public static rx.Observable<MpDeal> getMpDeal(DealDetailRequest dealDetailRequest) {
        return PatchProxy.isSupport(new Object[]{dealDetailRequest}, null, changeQuickRedirect, true, "65969efa4333acbf346e0909b481e6c4", 4611686018427387904L, new Class[]{DealDetailRequest.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{dealDetailRequest}, null, changeQuickRedirect, true, "65969efa4333acbf346e0909b481e6c4", new Class[]{DealDetailRequest.class}, rx.Observable.class) : getService().getDealDetail(dealDetailRequest.buildUrl()).map(new Func1<JsonElement, MpDeal>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final MpDeal call(JsonElement jsonElement) {
                String optionalAttrs;
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f9c471cefbe44d811a817a025af4f1c2", 4611686018427387904L, new Class[]{JsonElement.class}, MpDeal.class)) {
                    return (MpDeal) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f9c471cefbe44d811a817a025af4f1c2", new Class[]{JsonElement.class}, MpDeal.class);
                }
                // A null response, or one without a "data" member, gives null before any parsing.
                if (jsonElement == null || !jsonElement.getAsJsonObject().has("data")) {
                    return null;
                }
                JsonElement data = jsonElement.getAsJsonObject().get("data");
                if (PatchProxy.isSupport(new Object[]{data}, null, RedirectHolder.changeQuickRedirect, true, "7ecdb50ffd3ac16ab621ef3dfc7642d3", 4611686018427387904L, new Class[]{JsonElement.class}, MpDeal.class)) {
                    return (MpDeal) PatchProxy.accessDispatch(new Object[]{data}, null, RedirectHolder.changeQuickRedirect, true, "7ecdb50ffd3ac16ab621ef3dfc7642d3", new Class[]{JsonElement.class}, MpDeal.class);
                }
                if (data == null) {
                    return null;
                }
                JsonObject asJsonObject = data.getAsJsonObject();
                // "optionalattrs" is taken out before parsing and kept as a raw string
                boolean has = asJsonObject.has("optionalattrs");
                // A primitive keeps its plain text, while an object or array keeps its JSON text.
                // For example, "optionalattrs": {"a":1} becomes the string {"a":1}, and
                // "optionalattrs": "x" becomes x without quotes.
                if (has) {
                    JsonElement optionalAttrsElement = asJsonObject.get("optionalattrs");
                    if (optionalAttrsElement.isJsonPrimitive()) {
                        optionalAttrs = optionalAttrsElement.getAsString();
                    } else {
                        optionalAttrs = optionalAttrsElement.toString();
                    }
                    // Removing the member before fromJson means Gson never reads it. This changes
                    // the response's own JsonObject in place.
                    asJsonObject.remove("optionalattrs");
                } else {
                    optionalAttrs = null;
                }
                MpDeal mpDeal = TravelGsonHelper.getGson().fromJson((JsonElement) asJsonObject, MpDeal.class);
                // Set only when the member was present, so an absent member leaves the field as
                // Gson left it.
                if (has) {
                    mpDeal.optionalattrs = optionalAttrs;
                }
                return mpDeal;
            }
        });
    }

    /**
     * Uses the MDCOMMON service and its typed getPresaleChat, so conversion follows that interface
     * method's DataConvert annotation and not code here. There is no error fallback.
     */
    public static rx.Observable<PreSaleChat> getPreSaleChat(long dealId) {
        return PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "73ea9f28ce5ca0181a58e0ce157384d0", 4611686018427387904L, new Class[]{Long.TYPE}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "73ea9f28ce5ca0181a58e0ce157384d0", new Class[]{Long.TYPE}, rx.Observable.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(DealDetailService.class).getPresaleChat(dealId);
    }

    public static rx.Observable<List<List<Photo>>> getDealAlbum(@Query("dealId") long dealId, @Query("cityId") long cityId) {
        // Sends client "android" and the app's version name along with the deal and city ids.
        return PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(cityId)}, null, changeQuickRedirect, true, "32418fd731bdce276f4b483060a81a86", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(cityId)}, null, changeQuickRedirect, true, "32418fd731bdce276f4b483060a81a86", new Class[]{Long.TYPE, Long.TYPE}, rx.Observable.class) : getService().getDealAlbum(dealId, cityId, "android", BaseConfig.versionName).map(new Func1<JsonElement, List<List<Photo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final List<List<Photo>> call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "cd4c42d50ae84ad391810084d8042395", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "cd4c42d50ae84ad391810084d8042395", new Class[]{JsonElement.class}, List.class);
                }
                // A null or non-object response gives null. A missing "data" member also gives
                // null, since Gson returns null for a null element.
                if (jsonElement == null || !jsonElement.isJsonObject()) {
                    return null;
                }
                // The anonymous TypeToken subclass keeps the nested generic type at runtime, so
                // Gson builds List<List<Photo>> and not lists of maps. A plain Gson is used here,
                // not the one from TravelGsonHelper.
                List<List<Photo>> list = (List) new Gson().fromJson(jsonElement.getAsJsonObject().get("data"), new TypeToken<List<List<Photo>>>() {
                }.getType());
                return list;
            }
        }).onErrorReturn(AlbumErrorHandler.getInstance());
    }

    /**
     * Called by AlbumErrorHandler. It ignores the throwable and returns null, which the album
     * stream then emits as its last item before completing.
     */
    public static List fallbackAlbum(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "465a3b7ebf81f103eae40c5710a44dd8", 4611686018427387904L, new Class[]{Throwable.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "465a3b7ebf81f103eae40c5710a44dd8", new Class[]{Throwable.class}, List.class);
        }
        return null;
    }

    /**
     * Builds a VOLGA_GROUP service inline, behind its own redirect check. It parses the whole
     * response, not just "data", into the grouptour.dealdetail GroupTourAggregationBean using the
     * Gson supplied by TravelGsonHelper's provider. Any error becomes null through the inline
     * onErrorReturn.
     */
    public static rx.Observable<GroupTourAggregationBean> getPackageTourAggregation(long dealId) {
        return PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "ad3d10013b947adbe595956b35178f52", 4611686018427387904L, new Class[]{Long.TYPE}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "ad3d10013b947adbe595956b35178f52", new Class[]{Long.TYPE}, rx.Observable.class) : (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "173fe3418b560a0a9bb066c444cb48ef", 4611686018427387904L, new Class[0], DealDetailService.class) ? (DealDetailService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "173fe3418b560a0a9bb066c444cb48ef", new Class[0], DealDetailService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP).create(DealDetailService.class)).getPackageTourDealAggregationData(dealId, "android", "mt").map(new Func1<JsonElement, GroupTourAggregationBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final GroupTourAggregationBean call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "1f482c894b5a2c0ba33d906b4aa50a66", 4611686018427387904L, new Class[]{JsonElement.class}, GroupTourAggregationBean.class)) {
                    return (GroupTourAggregationBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "1f482c894b5a2c0ba33d906b4aa50a66", new Class[]{JsonElement.class}, GroupTourAggregationBean.class);
                }
                return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, GroupTourAggregationBean.class);
            }
        }).onErrorReturn(new Func1<Throwable, GroupTourAggregationBean>() {
            @Override
            public final GroupTourAggregationBean call(Throwable throwable) {
                return null;
            }
        });
    }

    /**
     * Asks the DABAO service for the supplier consult data of one item, identified by a biz path
     * segment, an id and an id type.
     */
    public static rx.Observable<DealSupplierData> getDealSupplierData2(final String biz, final long id, final String idType) {
        return PatchProxy.isSupport(new Object[]{biz, new Long(id), idType}, null, changeQuickRedirect, true, "726965b5d4d0af74d67c6bd08eba15b4", 4611686018427387904L, new Class[]{String.class, Long.TYPE, String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{biz, new Long(id), idType}, null, changeQuickRedirect, true, "726965b5d4d0af74d67c6bd08eba15b4", new Class[]{String.class, Long.TYPE, String.class}, rx.Observable.class) : (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "395225d2a9e66e288944e411b1b6a9c0", 4611686018427387904L, new Class[0], DealDetailService.class) ? (DealDetailService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "395225d2a9e66e288944e411b1b6a9c0", new Class[0], DealDetailService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.DABAO).create(DealDetailService.class)).getDealSupplierData(biz, id, idType).map(new Func1<JsonElement, DealSupplierData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DealSupplierData call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a4d45bfd8739f48e1f7c06883b133b3f", 4611686018427387904L, new Class[]{JsonElement.class}, DealSupplierData.class)) {
                    return (DealSupplierData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a4d45bfd8739f48e1f7c06883b133b3f", new Class[]{JsonElement.class}, DealSupplierData.class);
                }
                // A null, non-object or data-less response gives null. A failed request goes to
                // SupplierErrorHandler, which also yields null through fallbackSupplierData.
                if (jsonElement == null || !jsonElement.isJsonObject() || !jsonElement.getAsJsonObject().has("data")) {
                    return null;
                }
                // Only the "data" member is parsed, with a plain Gson.
                return new Gson().fromJson(jsonElement.getAsJsonObject().get("data"), DealSupplierData.class);
            }
        }).onErrorReturn(SupplierErrorHandler.getInstance());
    }

    /**
     * Called by SupplierErrorHandler. The throwable is not used and null is returned.
     */
    public static DealSupplierData fallbackSupplierData(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "c0d22a488ca25f3e40c68934372085f8", 4611686018427387904L, new Class[]{Throwable.class}, DealSupplierData.class)) {
            return (DealSupplierData) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "c0d22a488ca25f3e40c68934372085f8", new Class[]{Throwable.class}, DealSupplierData.class);
        }
        return null;
    }

    /**
     * The group-tour detail service (VOLGA_GROUP), which the old group-tour deal page loads from.
     */
    private static DealDetailService getGroupService() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP).create(DealDetailService.class);
    }

    /**
     * Fetches the basic info as raw JSON and parses the whole body into the dealdetail.grouptour
     * PackageTourDetailBean. That is a different class from the grouptour.dealdetail bean returned
     * by the service's typed getPackageTourDeal. There is no error fallback, so failures reach the
     * subscriber.
     */
    public static rx.Observable<com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourDetailBean> requestDealDetail(long dealId, long cityId) {
        return getGroupService().getPackageTourDealJson(dealId, cityId, "android", BaseConfig.versionName)
                .map(json -> new Gson().fromJson(json, com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourDetailBean.class));
    }

    /**
     * Same pattern for the schedule, parsed into the dealdetail.grouptour PackageTourScheduleBean.
     * Errors are not caught.
     */
    public static rx.Observable<com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourScheduleBean> requestDealSchedule(long dealId, long cityId) {
        return getGroupService().getPackageTourScheduleJson(dealId, cityId, "android", BaseConfig.versionName)
                .map(json -> new Gson().fromJson(json, com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourScheduleBean.class));
    }

    /**
     * The deal's consult entry; any failure gives null, so the page shows no consult button.
     */
    public static rx.Observable<com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean> requestChatInfo(long dealId, long enterType, long userId, String client, String source) {
        // userId is sent as a decimal string in the userid query parameter, and client and source
        // pass through unchanged.
        return getGroupService().getPackageTourChatV3(dealId, enterType, String.valueOf(userId), client, source)
                .map(json -> new Gson().fromJson(json, com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean.class))
                .onErrorReturn(throwable -> null);
    }

    /**
     * The deal's aggregation (its sibling deals); any failure gives null.
     */
    public static rx.Observable<com.meituan.android.travel.dealdetail.grouptour.bean.GroupTourAggregationBean> requestAggregation(long dealId) {
        // Same endpoint as getPackageTourAggregation, but parsed with a plain Gson into the
        // dealdetail.grouptour bean instead of the grouptour.dealdetail one.
        return getGroupService().getPackageTourDealAggregationData(dealId, "android", "mt")
                .map(json -> new Gson().fromJson(json, com.meituan.android.travel.dealdetail.grouptour.bean.GroupTourAggregationBean.class))
                .onErrorReturn(throwable -> null);
    }
}
