/*
 * Builds the poi detail requests on top of PoiDetailCommonService. The static methods fill in
 * query values, usually client android and source mt, and read city ids through CollectionUtils2
 * where an endpoint needs them. Shelf requests take a ShelfRequestParams holder filled by the
 * caller, and their raw JSON is parsed inside map with the shared Gson from TravelGsonHelper, so
 * parsing happens when the Observable emits. Several methods first ask PatchProxy whether a Robust
 * patch takes the call, and if so they return its result instead.
 */
package com.meituan.android.travel.poidetail.retrofit;

import android.content.Context;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;
import com.meituan.android.travel.poidetail.block.shelf.recommend.bean.PoiTravelDealSet;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public final class PoiDetailRequests {
    /**
     * Robust redirect for the static methods and the constructor that check it; while
     * PatchProxy.isSupport is false, they run their own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PoiDetailCommonService getCommonService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8807c736deb014dcf97aaac59a99daf5", 4611686018427387904L, new Class[0], PoiDetailCommonService.class)) {
            return (PoiDetailCommonService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8807c736deb014dcf97aaac59a99daf5", new Class[0], PoiDetailCommonService.class);
        }
        // The service is created anew on every call; this class keeps no instance, so each request
        // method builds its own.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(PoiDetailCommonService.class);
    }

    /**
     * Reads the newer shelf as ShelfDataBean. The params object is read through its static
     * getters, so a null shelfRequestParams fails with a NullPointerException before any request
     * is made.
     */
    public static Observable<ShelfDataBean> getShelfDealList(Context context, ShelfRequestParams shelfRequestParams) {
        if (PatchProxy.isSupport(new Object[]{context, shelfRequestParams}, null, changeQuickRedirect, true, "bb526eb04f2540dfe64b034ed3697f95", 4611686018427387904L, new Class[]{Context.class, ShelfRequestParams.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{context, shelfRequestParams}, null, changeQuickRedirect, true, "bb526eb04f2540dfe64b034ed3697f95", new Class[]{Context.class, ShelfRequestParams.class}, Observable.class);
        }
        Map<String, String> hashMap = new HashMap<>();
        // poiId is sent twice, under poiId and mpt_poiid.
        hashMap.put("poiId", String.valueOf(ShelfRequestParams.getPoiId(shelfRequestParams)));
        hashMap.put("mpt_poiid", String.valueOf(ShelfRequestParams.getPoiId(shelfRequestParams)));
        hashMap.put("mypos", ShelfRequestParams.getMypos(shelfRequestParams));
        hashMap.put("cateId", String.valueOf(ShelfRequestParams.getCateId(shelfRequestParams)));
        // Only this shelf request sends anchorDealId. It is a primitive long, so an unset value
        // goes out as "0".
        hashMap.put("anchorDealId", String.valueOf(ShelfRequestParams.getAnchorDealId(shelfRequestParams)));
        hashMap.put("ctPoi", ShelfRequestParams.getCtPoi(shelfRequestParams));
        hashMap.put("client", "android");
        hashMap.put("onsale", "1");
        hashMap.put("source", "mt");
        // Both city ids are read from the Context when the request is built, not when it is
        // subscribed.
        hashMap.put("cityId", String.valueOf(CollectionUtils2.getCityId(context)));
        hashMap.put("selectedCityId", String.valueOf(CollectionUtils2.getSelectedCityId(context)));
        return getCommonService().getPoiFullDealListV3(hashMap).map(new Func1<JsonElement, ShelfDataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ShelfDataBean call(JsonElement jsonElement) {
                // The anonymous mapper has its own redirect. Without a patch, Gson parses the
                // body, and a null or JSON-null body yields a null ShelfDataBean.
                return !PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9abbbcc5b3703a59f59da595cc39ca61", 4611686018427387904L, new Class[]{JsonElement.class}, ShelfDataBean.class) ? TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, ShelfDataBean.class) : (ShelfDataBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9abbbcc5b3703a59f59da595cc39ca61", new Class[]{JsonElement.class}, ShelfDataBean.class);
            }
        });
    }

    /**
     * The old shelf of the poi detail page: the product groups of v3/scenic/shelf/full, read as
     * FullPoiDetail. selectedInfo, when set, goes along as JSON.
     */
    public static Observable<List<FullPoiDetail.DataBean.ProductModelsBean>> getShelfData(Context context, ShelfRequestParams params) {
        // Unlike getShelfDealList, this reads the fields directly, leaves out anchorDealId and has
        // no patch check.
        Map<String, String> map = new HashMap<>();
        map.put("poiId", String.valueOf(params.poiId));
        map.put("mpt_poiid", String.valueOf(params.poiId));
        map.put("mypos", params.mypos);
        map.put("cateId", String.valueOf(params.cateId));
        map.put("ctPoi", params.ctPoi);
        map.put("client", "android");
        map.put("onsale", "1");
        map.put("source", "mt");
        map.put("cityId", String.valueOf(CollectionUtils2.getCityId(context)));
        map.put("selectedCityId", String.valueOf(CollectionUtils2.getSelectedCityId(context)));
        // When present, selectedInfo goes out as Gson JSON; for example, a map holding type=1
        // becomes {"type":1}. When it is null, the key is absent altogether.
        if (params.selectedInfo != null) {
            map.put("selectedInfo", TravelGsonHelper.getGsonProvider().get().toJson(params.selectedInfo));
        }
        return getCommonService().getPoiFullDealListV3(map).map(json -> {
            FullPoiDetail detail = TravelGsonHelper.getGsonProvider().get().fromJson(json, FullPoiDetail.class);
            // Gives null when the body or its data is missing, and otherwise whatever
            // getProductModels holds.
            return detail == null || detail.getData() == null ? null : detail.getData().getProductModels();
        });
    }

    /**
     * The recommended deal set shown above the shelf.
     */
    public static Observable<PoiTravelDealSet> getRecommendDealSet(Context context, long poiId) {
        // Same fixed client and source as getRecommendDeals, but on the v1 path and with both city
        // ids read from the Context.
        return getCommonService().getRecommendDealSet(poiId, "android", "mt",
                String.valueOf(CollectionUtils2.getCityId(context)), String.valueOf(CollectionUtils2.getSelectedCityId(context)));
    }

    public static Observable<BannerBean> getBanner(long poiId, int selectedCityId) {
        // A plain pass-through; the caller supplies selectedCityId.
        return getCommonService().getTravelPoiDetailBannerData(poiId, selectedCityId);
    }

    public static Observable<RecommendDealBean> getRecommendDeals(long poiId, String cityId, String selectedCityId) {
        // After the patch check, this calls the v2 recommendation with client android and source
        // mt. cityId and selectedCityId are passed on as given, while poiId is boxed only for the
        // patch arguments.
        return !PatchProxy.isSupport(new Object[]{new Long(poiId), cityId, selectedCityId}, null, changeQuickRedirect, true, "65a8beaadf14bde16e1eb42ec7cd3b52", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Observable.class) ? getCommonService().getMtRecommendV2(poiId, "android", "mt", cityId, selectedCityId) : (Observable) PatchProxy.accessDispatch(new Object[]{new Long(poiId), cityId, selectedCityId}, null, changeQuickRedirect, true, "65a8beaadf14bde16e1eb42ec7cd3b52", new Class[]{Long.TYPE, String.class, String.class}, Observable.class);
    }

    public static Observable<TravelPoiBeeHiveData> getBeeEvents(long poiId, String cityId, long anchorBeeId, int anchorType) {
        // The argument order differs from the service: anchorBeeId comes before source there, and
        // source is fixed to mt.
        return !PatchProxy.isSupport(new Object[]{new Long(poiId), cityId, new Long(anchorBeeId), new Integer(anchorType)}, null, changeQuickRedirect, true, "47f28b4b13f1445118e1625cd2436f59", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Long.TYPE, Integer.TYPE}, Observable.class) ? getCommonService().getBeeEventData(poiId, anchorBeeId, "mt", cityId, anchorType) : (Observable) PatchProxy.accessDispatch(new Object[]{new Long(poiId), cityId, new Long(anchorBeeId), new Integer(anchorType)}, null, changeQuickRedirect, true, "47f28b4b13f1445118e1625cd2436f59", new Class[]{Long.TYPE, String.class, Long.TYPE, Integer.TYPE}, Observable.class);
    }

    /**
     * Mutable holder of shelf inputs. Its public fields are set by the caller after construction
     * and read at the moment a shelf request is built.
     */
    public static class ShelfRequestParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long anchorDealId;
        /**
         * A boxed Long, unlike the other ids, so it stays null until set.
         */
        public Long cateId;
        public String ctPoi;
        public String mypos;
        public long poiId;
        /**
         * The filter the shelf selected, sent by getShelfData only.
         */
        public Map selectedInfo;

        /**
         * After the patch check, the fields keep their defaults: 0 for the longs and null for the
         * rest.
         */
        public ShelfRequestParams() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8433256d580ece096eda09c5c04de4b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8433256d580ece096eda09c5c04de4b5", new Class[0], Void.TYPE);
            }
        }

        /**
         * These static getters take the instance. getShelfDealList reads through them, while
         * getShelfData reads the same fields directly.
         */
        public static long getPoiId(ShelfRequestParams shelfRequestParams) {
            return shelfRequestParams.poiId;
        }

        public static String getMypos(ShelfRequestParams shelfRequestParams) {
            return shelfRequestParams.mypos;
        }

        public static Long getCateId(ShelfRequestParams shelfRequestParams) {
            return shelfRequestParams.cateId;
        }

        public static long getAnchorDealId(ShelfRequestParams shelfRequestParams) {
            return shelfRequestParams.anchorDealId;
        }

        public static String getCtPoi(ShelfRequestParams shelfRequestParams) {
            return shelfRequestParams.ctPoi;
        }
    }

    /**
     * Every other method of the class is static, so an instance carries no state.
     */
    public PoiDetailRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "990bd684f3af9c5f7a3e3d1137abfa24", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "990bd684f3af9c5f7a3e3d1137abfa24", new Class[0], Void.TYPE);
        }
    }

    /**
     * The base info of the poi (name, scores, notices) for the selected city; a billboard id of 0
     * or less is left out. The service hands over the answer's "data", which BaseInfoConverter reads.
     */
    public static Observable<com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean> getBaseInfoBean(long poiId, long cityId, long billboardId) {
        Map<String, String> params = new HashMap<>();
        params.put("poiId", String.valueOf(poiId));
        // cityId is the caller's value here, not read from a Context.
        params.put("cityId", String.valueOf(cityId));
        params.put("source", "mt");
        if (billboardId > 0) {
            params.put("billboardId", String.valueOf(billboardId));
        }
        // A new converter is made per request; it holds no state of its own.
        return getCommonService().getNewBaseInfoBean(params).map(new BaseInfoConverter());
    }
}
