/*
 * Describes a deal-recommendation request and turns it into either a full URL or a parameter map.
 * A scene is made with a factory (ofViewV4, ofSameBrand, or create followed by setScene), refined
 * with the fluent setters or the public fields, and then passed to buildUrl or toParamMap, which
 * apply the same rule for which keys appear. Scene and city id are always sent; every other value
 * is sent only when it is non-zero, non-null or true.
 */
package com.meituan.android.travel.deal;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.ApiConfig;
import com.sankuai.model.NoProguard;

import java.util.HashMap;
import java.util.Map;

@NoProguard
public final class RecommendScene {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scene names sent as the value of the scene parameter.
     */
    public static final String SCENE_STORE = "store";
    public static final String SCENE_VIEW = "view";
    public static final String SCENE_VIEW_V4 = "view-v4";
    public static final String SCENE_PAY = "pay";
    public static final String SCENE_SAME_BRAND = "samebrand";
    public static final String SCENE_MOVIE = "movie";
    /**
     * Path appended to ApiConfig.apiBaseUrl by buildUrl.
     */
    public static final String URL_PATH = "/v1/deal/recommend/collaborative";

    /**
     * Stays null unless a factory or setScene sets it.
     */
    private String scene;
    /**
     * Always sent, so an unset city goes out as 0.
     */
    private long cityId;
    /**
     * Public fields with no setters; callers assign them directly before building the request.
     */
    public String latlng; // 经纬度

    public int distance; // 距离

    public String sort;

    private long cateId;
    private long areaId;


    /**
     * Zero means unset for these ids, and zero values are left out of the request.
     */
    private long dealId;
    private long userId;
    private long storeId;

    public boolean hasbuy;

    private long poiId;

    public RecommendScene() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe3289e8554c13e607ee094c5ffe4457", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe3289e8554c13e607ee094c5ffe4457", new Class[0], Void.TYPE);
        }
    }

    /**
     * Scene for the view-v4 recommendations of one deal; city and other filters are added
     * afterwards through the setters.
     */
    public static RecommendScene ofViewV4(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "11e44b1e42434075ce8f76c29d0fbb3b", 4611686018427387904L, new Class[]{Long.TYPE}, RecommendScene.class)) {
            return (RecommendScene) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "11e44b1e42434075ce8f76c29d0fbb3b", new Class[]{Long.TYPE}, RecommendScene.class);
        }
        RecommendScene recommendScene = new RecommendScene();
        recommendScene.scene = SCENE_VIEW_V4;
        recommendScene.dealId = dealId;
        return recommendScene;
    }

    /**
     * Scene for same-brand recommendations of the given deal.
     */
    public static RecommendScene ofSameBrand(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "211b956adbfa8718ac229f221d999598", 4611686018427387904L, new Class[]{Long.TYPE}, RecommendScene.class)) {
            return (RecommendScene) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "211b956adbfa8718ac229f221d999598", new Class[]{Long.TYPE}, RecommendScene.class);
        }
        RecommendScene recommendScene = new RecommendScene();
        recommendScene.scene = SCENE_SAME_BRAND;
        recommendScene.dealId = dealId;
        return recommendScene;
    }

    /** A scene for the deal; the scene name is set with setScene. */
    public static RecommendScene create(long dealId) {
        // Leaves scene null until setScene is called.
        RecommendScene recommendScene = new RecommendScene();
        recommendScene.dealId = dealId;
        return recommendScene;
    }

    /**
     * Returns this so calls chain, e.g. create(5).setScene(SCENE_PAY).setCityId(1).
     */
    public final RecommendScene setScene(String scene) {
        this.scene = scene;
        return this;
    }

    /**
     * Fluent setters: each stores its value and returns this unless a patch takes over.
     */
    public final RecommendScene setCityId(long cityId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "a112ed105c03a78bc2f9dac79c00d0f2", 4611686018427387904L, new Class[]{Long.TYPE}, RecommendScene.class)) {
            return (RecommendScene) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "a112ed105c03a78bc2f9dac79c00d0f2", new Class[]{Long.TYPE}, RecommendScene.class);
        } else {
            this.cityId = cityId;
            return this;
        }
    }

    public final RecommendScene setCateId(long cateId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "b7d0e08ca9bda23bb6a0ebf7f97ded72", 4611686018427387904L, new Class[]{Long.TYPE}, RecommendScene.class)) {
            return (RecommendScene) PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "b7d0e08ca9bda23bb6a0ebf7f97ded72", new Class[]{Long.TYPE}, RecommendScene.class);
        } else {
            this.cateId = cateId;
            return this;
        }
    }

    public final RecommendScene setAreaId(long areaId) {
        if (PatchProxy.isSupport(new Object[]{new Long(areaId)}, this, changeQuickRedirect, false, "2e8084d86ea1acee9a110dd0bea31a34", 4611686018427387904L, new Class[]{Long.TYPE}, RecommendScene.class)) {
            return (RecommendScene) PatchProxy.accessDispatch(new Object[]{new Long(areaId)}, this, changeQuickRedirect, false, "2e8084d86ea1acee9a110dd0bea31a34", new Class[]{Long.TYPE}, RecommendScene.class);
        } else {
            this.areaId = areaId;
            return this;
        }
    }

    /**
     * Starts from the base URL plus URL_PATH and appends query parameters in a fixed order,
     * encoded by Uri.Builder. Example: ofViewV4(123).setCityId(1) yields the base URL followed by
     * /v1/deal/recommend/collaborative?scene=view-v4&cityId=1&did=123, since every other field is
     * zero, null or false.
     */
    public final String buildUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a625707d7117f605f34abe1e8cf907d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a625707d7117f605f34abe1e8cf907d", new Class[0], String.class);
        }
        Uri.Builder builder = Uri.parse(ApiConfig.apiBaseUrl + URL_PATH)
                .buildUpon().appendQueryParameter("scene", scene);

        builder.appendQueryParameter("cityId", String.valueOf(cityId));

        if (dealId != 0) {
            builder.appendQueryParameter("did", String.valueOf(dealId));
        }

        if (userId != 0) {
            builder.appendQueryParameter("userId", String.valueOf(userId));
        }

        // Field and parameter names differ: cateId goes out as cate, areaId as district and dealId
        // as did; toParamMap uses the same keys.
        if (cateId != 0) {
            builder.appendQueryParameter("cate", String.valueOf(cateId));
        }

        if (areaId != 0) {
            builder.appendQueryParameter("district", String.valueOf(areaId));
        }

        if (distance != 0) {
            builder.appendQueryParameter("distance", String.valueOf(distance));
        }

        if (sort != null) {
            builder.appendQueryParameter("sort", sort);
        }

        if (latlng != null) {
            builder.appendQueryParameter("latlng", latlng);
        }

        if (storeId != 0) {
            builder.appendQueryParameter("storeId", String.valueOf(storeId));
        }

        // Sent as 1 only when true; false omits the key rather than sending 0.
        if (hasbuy) {
            builder.appendQueryParameter("hasbuy", "1");
        }

        if (poiId != 0) {
            builder.appendQueryParameter("poiId", String.valueOf(poiId));
        }

        return builder.toString();
    }

    /**
     * Same keys and inclusion rules as buildUrl, but in a HashMap, so key order is not kept. scene
     * is always put, so the map holds a null value for it when no scene was set.
     */
    public final Map<String, String> toParamMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47d4452604c75f6d2aa5548c7b1df7b8", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47d4452604c75f6d2aa5548c7b1df7b8", new Class[0], Map.class);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("scene", scene);
        params.put("cityId", String.valueOf(cityId));

        if (dealId != 0) {
            params.put("did", String.valueOf(dealId));
        }

        if (userId != 0) {
            params.put("userId", String.valueOf(userId));
        }

        if (cateId != 0) {
            params.put("cate", String.valueOf(cateId));
        }

        if (areaId != 0) {
            params.put("district", String.valueOf(areaId));
        }

        if (distance != 0) {
            params.put("distance", String.valueOf(distance));
        }

        if (sort != null) {
            params.put("sort", sort);
        }

        if (latlng != null) {
            params.put("latlng", latlng);
        }

        if (storeId != 0) {
            params.put("storeId", String.valueOf(storeId));
        }

        if (hasbuy) {
            params.put("hasbuy", "1");
        }

        if (poiId != 0) {
            params.put("poiId", String.valueOf(poiId));
        }

        return params;
    }

}
