/*
 * Fetches the tabs of a POI's review list over HTTP and parses them into PoiFatherReviewData.
 * fetchReviewListTabs builds a FatherReviewListService from the VOLGA retrofit instance and
 * requests the list for the given poiId. It maps the raw JSON through FatherReviewDataMapper,
 * which calls back into parsePoiFatherReviewData. That parser uses the Gson instance set in the
 * static initializer.
 */
package com.meituan.android.travel.poidetail.fatherreview;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public final class FatherReviewListRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once from TravelGsonHelper in the static initializer and used only by
     * parsePoiFatherReviewData.
     */
    private static Gson gson;

    /**
     * Requests v1/trip/poi/review/list with the POI id as the poiId query parameter; the body
     * comes back as an untyped JsonElement.
     */
    interface FatherReviewListService {
        @GET("v1/trip/poi/review/list")
        Observable<JsonElement> getReviewListTabs(@Query("poiId") long j);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "98787598a04d66976b4b4ffcf7ffa3dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "98787598a04d66976b4b4ffcf7ffa3dd", new Class[0], Void.TYPE);
        } else {
            gson = TravelGsonHelper.getGson();
        }
    }

    public FatherReviewListRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2622b85698208e11956127414cdd319e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2622b85698208e11956127414cdd319e", new Class[0], Void.TYPE);
        }
    }

    public static Observable<FatherReviewListViewModel.PoiFatherReviewData> fetchReviewListTabs(long j) {
        // A new service object is created on every call unless the inner redirect check handles
        // it; the request runs only when the returned Observable is subscribed.
        return PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "b1a1f84088b6e04e69a93b510cb4d882", 4611686018427387904L, new Class[]{Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "b1a1f84088b6e04e69a93b510cb4d882", new Class[]{Long.TYPE}, Observable.class) : (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "199e6a09e6379be80603bd505a4f3ee6", 4611686018427387904L, new Class[0], FatherReviewListService.class) ? (FatherReviewListService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "199e6a09e6379be80603bd505a4f3ee6", new Class[0], FatherReviewListService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(FatherReviewListService.class)).getReviewListTabs(j).map(FatherReviewDataMapper.getInstance());
    }

    public static FatherReviewListViewModel.PoiFatherReviewData parsePoiFatherReviewData(JsonElement jsonElement) {
        // Only the data member is deserialized: {"data":{...}} yields a PoiFatherReviewData, while
        // a body without data, such as {"code":1}, yields null. A non-object element makes
        // getAsJsonObject throw IllegalStateException.
        return PatchProxy.isSupport(new Object[]{jsonElement}, null, changeQuickRedirect, true, "1ce59609b4a172b29bffc92194e77788", 4611686018427387904L, new Class[]{JsonElement.class}, FatherReviewListViewModel.PoiFatherReviewData.class) ? (FatherReviewListViewModel.PoiFatherReviewData) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, changeQuickRedirect, true, "1ce59609b4a172b29bffc92194e77788", new Class[]{JsonElement.class}, FatherReviewListViewModel.PoiFatherReviewData.class) : jsonElement.getAsJsonObject().has("data") ? gson.fromJson(jsonElement.getAsJsonObject().get("data"), FatherReviewListViewModel.PoiFatherReviewData.class) : null;
    }
}
