/*
 * Builds the parameter map for one page of the trip poi list, picks the position or city endpoint,
 * and maps the JSON response into a PoiListResult. fetch calls buildParams and isPositionSearch,
 * then parse runs on each emitted response. The optional fields are set by the caller after
 * construction; buildParams reads them only when fetch is called.
 */
package com.meituan.android.travel.trip.list.poilist.rx;

import android.content.Context;
import android.location.Location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.list.poilist.PoiListResult;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * Request of one page of the trip poi list. A distance sort or a range asks the poi list by
 * position, anything else by city; each set value of the query and of the fields goes as a
 * parameter.
 */
public final class PoiListRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final Query query;
    public final boolean isNewCate;
    public final Location location;
    /**
     * The four ids below are sent only when positive, so the default 0 leaves them out.
     */
    public long selectedCityId;
    public long geoCityId;
    public long cityId;
    public long tabId;
    /**
     * Only its cityId is sent, under the key toCityId.
     */
    public Place toPlace;
    public String ste;
    public String recommendCityName;

    public PoiListRequest(Context context, Query query, boolean isNewCate, Location location) {
        this.context = context;
        this.query = query;
        this.isNewCate = isNewCate;
        this.location = location;
    }

    /**
     * offset, limit and newCate are always present. For example, limit 20, offset 40 and isNewCate
     * false give offset=40, limit=20, newCate=false.
     */
    HashMap<String, String> buildParams(int limit, int offset) {
        HashMap<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        if (this.query != null) {
            if (this.query.getCate() != null) {
                params.put("cateId", String.valueOf(this.query.getCate()));
            }
            // An area of 0 or less is treated as no area and is not sent.
            if (this.query.getArea() != null && this.query.getArea() > 0) {
                params.put("areaId", String.valueOf(this.query.getArea()));
            }
            if (this.query.getSort() != null) {
                params.put("sort", this.query.getSort().getKey());
            }
            if (this.query.getRange() != null) {
                params.put("distance", this.query.getRange().getKey());
            }
            if (this.query.getFilter() != null) {
                // Filter entries go in after the fixed keys, so a filter key named like sort
                // replaces it. mypos, the ids and newCate are put later and replace any filter key
                // of the same name.
                params.putAll(this.query.getFilter());
            }
        }
        if (this.location != null) {
            // Sent as "lat,lng", e.g. "39.9,116.4".
            params.put("mypos", this.location.getLatitude() + "," + this.location.getLongitude());
        }
        putIfSet(params, "cityId", this.cityId);
        putIfSet(params, "geoCityId", this.geoCityId);
        putIfSet(params, "selectedCityId", this.selectedCityId);
        putIfSet(params, "tabId", this.tabId);
        if (this.toPlace != null) {
            params.put("toCityId", String.valueOf(this.toPlace.cityId));
        }
        if (this.ste != null) {
            params.put("ste", this.ste);
        }
        if (this.recommendCityName != null) {
            params.put("recommendCityName", this.recommendCityName);
        }
        params.put("newCate", String.valueOf(this.isNewCate));
        return params;
    }

    private static void putIfSet(HashMap<String, String> params, String key, long value) {
        if (value > 0) {
            params.put(key, String.valueOf(value));
        }
    }

    boolean isPositionSearch() {
        // A null query always takes the city endpoint. A distance sort, or any non-null range
        // whatever its key, takes the position endpoint.
        return this.query != null && (this.query.getSort() == Query.Sort.distance || this.query.getRange() != null);
    }

    /** One page: count pois from startIndex. */
    public Observable<PoiListResult> fetch(int count, int startIndex) {
        // The service is created anew on each call.
        TripListPoiCellService service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TripListPoiCellService.class);
        HashMap<String, String> params = buildParams(count, startIndex);
        Observable<JsonElement> response = isPositionSearch() ? service.getV3PositionPoi(params) : service.getV3CityPoi(params);
        // The mapping runs on each emitted response; errors from the service pass through
        // unchanged.
        return response.map(new Func1<JsonElement, PoiListResult>() {
            @Override
            public PoiListResult call(JsonElement element) {
                return parse(element);
            }
        });
    }

    /** The page under "data" of the response; an empty page when there is none. */
    static PoiListResult parse(JsonElement element) {
        PoiListResult result = null;
        // A null element, a non-object, a missing "data" or a non-object "data" all give an empty
        // result with total -1.
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("data") && object.get("data").isJsonObject()) {
                result = TravelGsonHelper.getGson().fromJson(object.get("data"), PoiListResult.class);
                // each row keeps its TravelPoi: the cell shows it and a tap opens it
                JsonObject data = object.getAsJsonObject("data");
                // When "pois" is absent or not an array, the list from the first deserialization
                // stays. Otherwise it is rebuilt, each entry read as a TravelPoi and wrapped by
                // buildShowPoi with a null second argument.
                if (result != null && data.has("pois") && data.get("pois").isJsonArray()) {
                    result.pois.clear();
                    for (JsonElement poi : data.getAsJsonArray("pois")) {
                        result.pois.add(TravelUtils.buildShowPoi(TravelGsonHelper.getGson().fromJson(poi, TravelPoi.class), null));
                    }
                }
            }
        }
        return result != null ? result : new PoiListResult();
    }
}
