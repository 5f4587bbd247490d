/*
 * Builds and sends the request for one page of the trip deal list and turns the JSON response into
 * a DealListResult. The constructor fixes the query, the location and the endpoint choice. The
 * public fields (places, ste, poi, city and tab category) are read only when load runs, so they
 * take effect only if set before it. load gathers the parameters through buildParams, calls the
 * new or the old deal endpoint with the city in the path, and maps the response through parse.
 */
package com.meituan.android.travel.trip.list.deallist.rx;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.list.deallist.DealListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * Request of one page of the trip deal list, for the city cityId: the v2 endpoint for new
 * categories, the v1 endpoint otherwise. Each set value of the query and of the fields goes as a
 * parameter.
 */
public final class DealListRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final Query query;
    public final boolean isNewCate;
    public final Location location;
    public final Resources resources;
    public Place fromPlace;
    public PoiOrPlace toPlace;
    public String ste;
    public String recommendCityName;
    public String poiId;
    public String poiSte;
    /**
     * Sent in the path as the city, and stays 0 when never set.
     */
    public long cityId;
    /**
     * Sent only when above 0.
     */
    public long tabCateId;

    public DealListRequest(Context context, Query query, boolean isNewCate, Location location, Resources resources) {
        this.context = context;
        this.query = query;
        this.isNewCate = isNewCate;
        this.location = location;
        this.resources = resources;
    }

    HashMap<String, String> buildParams(int offset, int limit) {
        HashMap<String, String> params = new HashMap<>();
        // offset and limit are always sent; every other parameter only when its value is set.
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        if (this.query != null) {
            if (this.query.getCate() != null) {
                params.put("cateId", String.valueOf(this.query.getCate()));
            }
            // An area id of 0 or below is left out, the same as a missing one.
            if (this.query.getArea() != null && this.query.getArea() > 0) {
                params.put("areaId", String.valueOf(this.query.getArea()));
            }
            if (this.query.getSort() != null) {
                params.put("sort", this.query.getSort().getKey());
            }
            if (this.query.getMyPosition() != null) {
                params.put("mypos", this.query.getMyPosition());
            }
            if (this.query.getFilter() != null) {
                // Filter entries go in after the keys set above, so a filter that holds, for
                // example, cateId or sort overwrites them. The steps below run after it and
                // overwrite the filter in turn.
                params.putAll(this.query.getFilter());
            }
        }
        if (this.location != null) {
            // A known location replaces any mypos from the query, as latitude and longitude joined
            // by a comma: 39.9 and 116.4 give "39.9,116.4".
            params.put("mypos", this.location.getLatitude() + "," + this.location.getLongitude());
        }
        if (this.fromPlace != null) {
            params.put("fromCityId", String.valueOf(this.fromPlace.cityId));
        }
        if (this.toPlace != null) {
            params.put("toId", String.valueOf(this.toPlace.id));
            params.put("toType", String.valueOf(this.toPlace.type));
        }
        if (this.ste != null) {
            params.put("ste", this.ste);
        }
        if (this.recommendCityName != null) {
            params.put("recommendCityName", this.recommendCityName);
        }
        if (this.poiId != null) {
            params.put("poiId", this.poiId);
            // poiSte is sent only together with poiId and is dropped when poiId is null.
            if (this.poiSte != null) {
                params.put("poiSte", this.poiSte);
            }
        }
        if (this.tabCateId > 0) {
            params.put("tabCateId", String.valueOf(this.tabCateId));
        }
        return params;
    }

    /** One page of 20 deals from offset; index is the page's number. */
    public Observable<DealListResult> load(int offset, int index) {
        TripListDealCellService service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TripListDealCellService.class);
        // Every page asks for 20 deals, so offset 40 requests deals 40 to 59.
        HashMap<String, String> params = buildParams(offset, 20);
        // The first path value is always "city" and the second is cityId.
        Observable<JsonElement> response = this.isNewCate ? service.getNewDeal("city", String.valueOf(this.cityId), params)
                : service.getOldDeal("city", String.valueOf(this.cityId), params);
        return response.map(new Func1<JsonElement, DealListResult>() {
            @Override
            public DealListResult call(JsonElement element) {
                return parse(element);
            }
        });
    }

    /** The page under "data" of the response; an empty page when there is none. */
    static DealListResult parse(JsonElement element) {
        // Missing or non-object data yields an empty result with total -1 rather than null, so
        // callers always get a page.
        DealListResult result = null;
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("data") && object.get("data").isJsonObject()) {
                result = TravelGsonHelper.getGson().fromJson(object.get("data"), DealListResult.class);
            }
        }
        return result != null ? result : new DealListResult();
    }
}
