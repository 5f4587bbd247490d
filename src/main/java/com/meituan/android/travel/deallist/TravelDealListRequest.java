/*
 * Declares the Retrofit endpoints for the deal list, its filter menu and recently viewed deals,
 * plus the RxJava Func1 mappers that turn raw JSON responses into data beans. getDealListService
 * builds the service on the VOLGA_GROUP Retrofit instance. Callers can then map the JsonElement
 * observables with DealListDataMapper or QuickQueryDataMapper, both of which use the shared
 * TravelGsonHelper Gson.
 */
package com.meituan.android.travel.deallist;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.deallist.data.TravelDealListData;
import com.meituan.android.travel.deallist.data.TravelDealListHistoryBean;
import com.meituan.android.travel.deallist.data.TravelDealListQuickQueryBean;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public final class TravelDealListRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface TravelDealListRetrofitRequest {
        /**
         * poiId is substituted into the path, offset and limit go as string query parameters, and
         * each queryMap entry adds a further query parameter.
         */
        @GET("v1/trip/deal/select/poi/{poiId}")
        Observable<JsonElement> getTravelDealListData(@Path("poiId") String poiId, @Query("offset") String offset, @Query("limit") String limit, @Query("cateId") String cateId, @QueryMap Map<String, Object> queryMap);

        /**
         * Unlike the list call, this one sends the poi id as a query parameter, not in the path.
         */
        @GET("gty/v1/deal/select/menu")
        Observable<JsonElement> getTravelDealListFilterData(@Query("poiId") String poiId);

        @DataConvert
        @GET("gty/v1/recent/deals/icon")
        Observable<TravelDealListHistoryBean> getTravelDealListHistoryData();
    }

    public TravelDealListRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae0b70c05bb21dbd632b8fd3df8436e0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae0b70c05bb21dbd632b8fd3df8436e0", new Class[0], Void.TYPE);
        }
    }

    public static TravelDealListRetrofitRequest getDealListService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d72655089af528b33e89c3a96490a7f3", 4611686018427387904L, new Class[0], TravelDealListRetrofitRequest.class)) {
            return (TravelDealListRetrofitRequest) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d72655089af528b33e89c3a96490a7f3", new Class[0], TravelDealListRetrofitRequest.class);
        }
        // Each call asks Retrofit.create for a new service proxy on the VOLGA_GROUP instance;
        // nothing is cached here.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP).create(TravelDealListRetrofitRequest.class);
    }

    /**
     * Maps the whole response body to TravelDealListData with the shared travel Gson. Unlike
     * QuickQueryDataMapper, it does not unwrap a "data" member, and a JSON null body gives null.
     */
    public static final class DealListDataMapper implements Func1<JsonElement, TravelDealListData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final TravelDealListData call(JsonElement jsonElement) {
            // Gson.fromJson throws JsonSyntaxException when a field's JSON does not match the type
            // declared in TravelDealListData.
            return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "315ddc740b33851ad071147f8e04f998", 4611686018427387904L, new Class[]{JsonElement.class}, TravelDealListData.class) ? (TravelDealListData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "315ddc740b33851ad071147f8e04f998", new Class[]{JsonElement.class}, TravelDealListData.class) : TravelGsonHelper.getGson().fromJson(jsonElement, TravelDealListData.class);
        }
    }

    /**
     * Extracts the filter menu from the "data" member of the response object. A response without
     * that member yields null rather than an error.
     */
    public static final class QuickQueryDataMapper implements Func1<JsonElement, TravelDealListQuickQueryBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final TravelDealListQuickQueryBean call(JsonElement jsonElement) {
            // getAsJsonObject throws IllegalStateException when the body is not a JSON object,
            // such as an array. For a body of {"data":{...}}, only the inner object is parsed.
            return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8e86d5781dc3b57cd48b0f96d4fd5890", 4611686018427387904L, new Class[]{JsonElement.class}, TravelDealListQuickQueryBean.class) ? (TravelDealListQuickQueryBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8e86d5781dc3b57cd48b0f96d4fd5890", new Class[]{JsonElement.class}, TravelDealListQuickQueryBean.class) : jsonElement.getAsJsonObject().has("data") ? TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), TravelDealListQuickQueryBean.class) : null;
        }
    }
}
