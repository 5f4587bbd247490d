/*
 * Wraps the trip package deal endpoints as static RxJava observables for the deal detail screen.
 * Each public fetch method builds a fresh service through createService with the DABAO service
 * type and calls one endpoint. An anonymous Func1 then maps the raw JsonElement to a typed bean.
 * Nine of the ten mappers read the member named data through the shared Gson in the static field.
 * The calendar mapper instead parses the whole body with a provider Gson and converts it. Each
 * fetch method, each mapper, createService, the constructor and the static initializer first call
 * PatchProxy.isSupport; when it returns true, they return whatever PatchProxy.accessDispatch
 * yields instead of running the body shown.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.travel.buy.common.utils.PriceStockConverter;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OldCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealCommentData;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealDetailInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.DealPackageBean;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.bean.TripPackageAlbumInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewHeaderData;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

/**
 * Requests for the trip package deal detail page. Most responses are unwrapped from their "data" member,
 * yielding null when that member is missing.
 */
public final class TripPackageDealDetailFetcher {

    /**
     * Hook field passed to each PatchProxy check in the outer class; the anonymous mappers each
     * declare their own static field of the same name, which shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by the nine data-unwrapping mappers through getGson; it is assigned only in the
     * static initializer and never reassigned in this class.
     */
    private static Gson gson;

    static {
        // When this check succeeds, the initializer body is dispatched instead and the assignment
        // below does not run, so gson keeps its default null and getGson returns null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9e4d5277128e34f5ab9a095eb00853d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9e4d5277128e34f5ab9a095eb00853d5", new Class[0], Void.TYPE);
        } else {
            // Runs once, when the class is first initialized, so every later mapping reuses this
            // single Gson rather than obtaining one per response.
            gson = TravelGsonHelper.getGson();
        }
    }

    /**
     * Plain accessor with no PatchProxy check; the anonymous mappers call it rather than reading
     * the field directly.
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * All members are static, so an instance carries no state, and the constructor does nothing
     * beyond the dispatch check.
     */
    public TripPackageDealDetailFetcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "934ed319e5519c25af672d2c35415b97", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "934ed319e5519c25af672d2c35415b97", new Class[0], Void.TYPE);
        }
    }

    /**
     * Creates a new TripPackageDealDetailService proxy on each call from the Retrofit instance
     * that RetrofitFactory returns for the given type, so each fetch call builds its own; nothing
     * is cached here. Every caller in this class passes ServiceType.DABAO, and the relative paths
     * of the service interface resolve against that instance's base URL.
     */
    private static TripPackageDealDetailService createService(RetrofitFactory.ServiceType serviceType) {
        return PatchProxy.isSupport(new Object[]{serviceType}, null, changeQuickRedirect, true, "379b68b5ddcdec139474d69383474aeb", 4611686018427387904L, new Class[]{RetrofitFactory.ServiceType.class}, TripPackageDealDetailService.class) ? (TripPackageDealDetailService) PatchProxy.accessDispatch(new Object[]{serviceType}, null, changeQuickRedirect, true, "379b68b5ddcdec139474d69383474aeb", new Class[]{RetrofitFactory.ServiceType.class}, TripPackageDealDetailService.class) : RetrofitFactory.getRetrofit(serviceType).create(TripPackageDealDetailService.class);
    }

    /**
     * Loads the base deal information by numeric id, with the client query fixed to "android", and
     * emits the data member parsed as TripPackageDealBaseInfo.
     */
    public static Observable<TripPackageDealBaseInfo> fetchBaseDealDetail(long dealId, String source) {
        // createService and the service method run as soon as fetchBaseDealDetail is called; map
        // only attaches the conversion to the returned Observable.
        return PatchProxy.isSupport(new Object[]{new Long(dealId), source}, null, changeQuickRedirect, true, "258e0db8fa6c19e227c4a7662b530c03", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId), source}, null, changeQuickRedirect, true, "258e0db8fa6c19e227c4a7662b530c03", new Class[]{Long.TYPE, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getBaseDealDetail(dealId, source, "android").map(new Func1<JsonElement, TripPackageDealBaseInfo>() {
            // Hook field of this mapper alone, separate from the outer class's field; the same
            // pattern repeats in every mapper below.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TripPackageDealBaseInfo call(JsonElement jsonElement) {
                // For a body such as {"data":{...}}, the inner object is deserialized, while a
                // body like {"code":0} with no data member maps to null. RxJava 1 passes that null
                // on as an ordinary item, so subscribers must expect it. A body that is not a JSON
                // object makes getAsJsonObject throw, and map turns that into onError.
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "24d576197ae471602e90b5d4ee310efa", 4611686018427387904L, new Class[]{JsonElement.class}, TripPackageDealBaseInfo.class) ? (TripPackageDealBaseInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "24d576197ae471602e90b5d4ee310efa", new Class[]{JsonElement.class}, TripPackageDealBaseInfo.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), TripPackageDealBaseInfo.class) : null;
            }
        });
    }

    /**
     * Same flow as fetchBaseDealDetail but against the detail endpoint, producing
     * TripPackageDealDetailInfo from the data member.
     */
    public static Observable<TripPackageDealDetailInfo> fetchDealDetail(long dealId, String source) {
        return PatchProxy.isSupport(new Object[]{new Long(dealId), source}, null, changeQuickRedirect, true, "00635656e10f30c06f7ac86af3fbd1d2", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId), source}, null, changeQuickRedirect, true, "00635656e10f30c06f7ac86af3fbd1d2", new Class[]{Long.TYPE, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getDealDetail(dealId, source, "android").map(new Func1<JsonElement, TripPackageDealDetailInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TripPackageDealDetailInfo call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "68ccab7bd3e3b2af9460f358a0f8692f", 4611686018427387904L, new Class[]{JsonElement.class}, TripPackageDealDetailInfo.class) ? (TripPackageDealDetailInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "68ccab7bd3e3b2af9460f358a0f8692f", new Class[]{JsonElement.class}, TripPackageDealDetailInfo.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), TripPackageDealDetailInfo.class) : null;
            }
        });
    }

    /**
     * Unlike the other fetches, this one takes the deal id as a String and does not unwrap data.
     * The whole response is parsed in the old calendar shape and converted, so a missing data
     * member does not by itself yield null.
     */
    public static Observable<TicketCalendarPriceStockResponseData> fetchCalendarPriceStock(String dealId, String source) {
        return PatchProxy.isSupport(new Object[]{dealId, source}, null, changeQuickRedirect, true, "64fb8138beccea5b2cb7f33be135aa6d", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{dealId, source}, null, changeQuickRedirect, true, "64fb8138beccea5b2cb7f33be135aa6d", new Class[]{String.class, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getCalendarPriceStockRequireData(dealId, source, "android").map(new Func1<JsonElement, TicketCalendarPriceStockResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TicketCalendarPriceStockResponseData call(JsonElement jsonElement) {
                // Obtains a Gson from TravelGsonHelper's provider on each response rather than
                // using the shared field. It parses the full element as
                // OldCalendarPriceStockResponseData, and PriceStockConverter.convert turns that
                // into the TicketCalendarPriceStockResponseData the subscriber receives.
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "dbabd38a17f27bf3b94e3cab1d33beef", 4611686018427387904L, new Class[]{JsonElement.class}, TicketCalendarPriceStockResponseData.class) ? (TicketCalendarPriceStockResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "dbabd38a17f27bf3b94e3cab1d33beef", new Class[]{JsonElement.class}, TicketCalendarPriceStockResponseData.class) : PriceStockConverter.convert(TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, OldCalendarPriceStockResponseData.class));
            }
        });
    }

    /**
     * startDate is forwarded unchanged as a query parameter alongside source and the fixed client,
     * with no checking or formatting here; the data member becomes DealPackageBean.
     */
    public static Observable<DealPackageBean> fetchDealPackageList(String dealId, String startDate, String source) {
        return PatchProxy.isSupport(new Object[]{dealId, startDate, source}, null, changeQuickRedirect, true, "44de88b605e02c755e8bc2caa1785488", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{dealId, startDate, source}, null, changeQuickRedirect, true, "44de88b605e02c755e8bc2caa1785488", new Class[]{String.class, String.class, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getDealPackageList(dealId, startDate, source, "android").map(new Func1<JsonElement, DealPackageBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DealPackageBean call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c149548e34d9b54e3095df71b5be2590", 4611686018427387904L, new Class[]{JsonElement.class}, DealPackageBean.class) ? (DealPackageBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c149548e34d9b54e3095df71b5be2590", new Class[]{JsonElement.class}, DealPackageBean.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), DealPackageBean.class) : null;
            }
        });
    }

    /**
     * Recommendation list for the deal; the data member is parsed with the JJListResponse bean
     * from the hotel-trip list package.
     */
    public static Observable<JJListResponse> fetchDealRecommendList(String dealId, String source) {
        return PatchProxy.isSupport(new Object[]{dealId, source}, null, changeQuickRedirect, true, "2e91f09db1c1e63ac7bf124135fe1f0f", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{dealId, source}, null, changeQuickRedirect, true, "2e91f09db1c1e63ac7bf124135fe1f0f", new Class[]{String.class, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getDealRecommendList(dealId, source, "android").map(new Func1<JsonElement, JJListResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final JJListResponse call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "1245f2eed825cd34620a5da24c4825c2", 4611686018427387904L, new Class[]{JsonElement.class}, JJListResponse.class) ? (JJListResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "1245f2eed825cd34620a5da24c4825c2", new Class[]{JsonElement.class}, JJListResponse.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), JJListResponse.class) : null;
            }
        });
    }

    /**
     * Calls the v2 ugc endpoint, which is distinct from the ugcList path that fetchUgcList uses,
     * and parses data as TripPackageDealCommentData.
     */
    public static Observable<TripPackageDealCommentData> fetchDealExposedComment(String dealId, String source) {
        return PatchProxy.isSupport(new Object[]{dealId, source}, null, changeQuickRedirect, true, "fe24887f80824c4f3adf31570208285d", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{dealId, source}, null, changeQuickRedirect, true, "fe24887f80824c4f3adf31570208285d", new Class[]{String.class, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getDealExposedComment(dealId, source, "android").map(new Func1<JsonElement, TripPackageDealCommentData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TripPackageDealCommentData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "80d7fe47619ca5688a170c636b07e432", 4611686018427387904L, new Class[]{JsonElement.class}, TripPackageDealCommentData.class) ? (TripPackageDealCommentData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "80d7fe47619ca5688a170c636b07e432", new Class[]{JsonElement.class}, TripPackageDealCommentData.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), TripPackageDealCommentData.class) : null;
            }
        });
    }

    /**
     * This method and fetchUgcList both parse into ReviewHeaderData but from different endpoints;
     * this one calls pois.
     */
    public static Observable<ReviewHeaderData> fetchRelativePois(String dealId, String source) {
        return PatchProxy.isSupport(new Object[]{dealId, source}, null, changeQuickRedirect, true, "0ac7c0d5e2e1c2493af7c625b2155a43", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{dealId, source}, null, changeQuickRedirect, true, "0ac7c0d5e2e1c2493af7c625b2155a43", new Class[]{String.class, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getRelativePois(dealId, source, "android").map(new Func1<JsonElement, ReviewHeaderData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ReviewHeaderData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "81273f440a6d37e04b3f14d1cb6065c0", 4611686018427387904L, new Class[]{JsonElement.class}, ReviewHeaderData.class) ? (ReviewHeaderData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "81273f440a6d37e04b3f14d1cb6065c0", new Class[]{JsonElement.class}, ReviewHeaderData.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), ReviewHeaderData.class) : null;
            }
        });
    }

    /**
     * Calls the unversioned ugcList path and reuses the ReviewHeaderData bean, so a change to that
     * bean affects this result and fetchRelativePois together.
     */
    public static Observable<ReviewHeaderData> fetchUgcList(String dealId, String source) {
        return PatchProxy.isSupport(new Object[]{dealId, source}, null, changeQuickRedirect, true, "490228c01976d3d6ae3216d43932ebe5", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{dealId, source}, null, changeQuickRedirect, true, "490228c01976d3d6ae3216d43932ebe5", new Class[]{String.class, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getUgcList(dealId, source, "android").map(new Func1<JsonElement, ReviewHeaderData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ReviewHeaderData call(JsonElement jsonElement) {
                // Same unwrapping rule as the other mappers: a response without a data member
                // yields a null ReviewHeaderData rather than an error.
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "24c85927535312df225f8b466559fd8b", 4611686018427387904L, new Class[]{JsonElement.class}, ReviewHeaderData.class) ? (ReviewHeaderData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "24c85927535312df225f8b466559fd8b", new Class[]{JsonElement.class}, ReviewHeaderData.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), ReviewHeaderData.class) : null;
            }
        });
    }

    /**
     * Needs both the deal id and a poi id, which fill the two path segments of the imgs endpoint;
     * data is parsed as TripPackageAlbumInfo.
     */
    public static Observable<TripPackageAlbumInfo> fetchAlbum(long dealId, long poiId, String source) {
        return PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(poiId), source}, null, changeQuickRedirect, true, "88f2c9da545758111d459ef06e218f77", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(poiId), source}, null, changeQuickRedirect, true, "88f2c9da545758111d459ef06e218f77", new Class[]{Long.TYPE, Long.TYPE, String.class}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getAlbum(dealId, poiId, source, "android").map(new Func1<JsonElement, TripPackageAlbumInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TripPackageAlbumInfo call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "850e6ae6647f98834ea26adbd82da4ed", 4611686018427387904L, new Class[]{JsonElement.class}, TripPackageAlbumInfo.class) ? (TripPackageAlbumInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "850e6ae6647f98834ea26adbd82da4ed", new Class[]{JsonElement.class}, TripPackageAlbumInfo.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), TripPackageAlbumInfo.class) : null;
            }
        });
    }

    /**
     * The only request here with no source or client query: the deal id alone fills the
     * unversioned banners path, and data is parsed as Ranking.
     */
    public static Observable<Ranking> fetchRanking(long dealId) {
        return PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "fbcce9b47ba827197bffa2da17e92fa5", 4611686018427387904L, new Class[]{Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "fbcce9b47ba827197bffa2da17e92fa5", new Class[]{Long.TYPE}, Observable.class) : createService(RetrofitFactory.ServiceType.DABAO).getRanking(dealId).map(new Func1<JsonElement, Ranking>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Ranking call(JsonElement jsonElement) {
                // As elsewhere, a missing data member gives a null Ranking item, while a
                // non-object body surfaces as onError from getAsJsonObject.
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c9b6c2ab24e866f4d8b5d6e4d8040fb4", 4611686018427387904L, new Class[]{JsonElement.class}, Ranking.class) ? (Ranking) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c9b6c2ab24e866f4d8b5d6e4d8040fb4", new Class[]{JsonElement.class}, Ranking.class) : jsonElement.getAsJsonObject().has("data") ? TripPackageDealDetailFetcher.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), Ranking.class) : null;
            }
        });
    }
}
