/*
 * Fetches the summary of one destination city for a search. getUrl turns the city id, category,
 * location, filter and sort settings of a Query, plus an optional data type from CityParameter,
 * into a GET address. getHttpUriRequest wraps that address in an HttpGet, and convertDataElement
 * turns the response's data array into a Result. Nothing is kept locally: local and getDataUri
 * return null, store ignores its input and isLocalValid reports false.
 * SearchCityDestinationFragment reads the Result's package-visible fields directly to fill its
 * card.
 */
package com.meituan.android.travel.destination;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.travel.model.CityParameter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.NoProguard;
import com.sankuai.model.RequestBase;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public final class SearchCityDestinationRequest extends RequestBase<SearchCityDestinationRequest.Result> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CityParameter extInfo;
    private Query query;

    @NoProguard
    public static class Result {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson fills these fields by name from the first element of the response array; the
         * private ones are shown only by toString.
         */
        long cityId;
        String cityName;
        private String desc;
        int hotSightNum;
        String image;
        private String info;
        String linkUrl;
        private String pinyin;
        int recLineNum;
        private String temperature;
        private String weather;

        public Result() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84fe562aa7a4b52ef0087e7839b21181", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84fe562aa7a4b52ef0087e7839b21181", new Class[0], Void.TYPE);
            }
        }

        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4eaf741af5928a57471b6acf71d458e0", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4eaf741af5928a57471b6acf71d458e0", new Class[0], String.class);
            }
            return "Result{cityId=" + this.cityId + ", desc='" + this.desc + '\'' + ", recLineNum=" + this.recLineNum + ", hotSightNum=" + this.hotSightNum + ", cityName='" + this.cityName + '\'' + ", image='" + this.image + '\'' + ", weather='" + this.weather + '\'' + ", pinyin='" + this.pinyin + '\'' + ", info='" + this.info + '\'' + ", temperature='" + this.temperature + '\'' + ", linkUrl='" + this.linkUrl + '\'' + '}';
        }
    }

    /**
     * No local copy exists: this returns null, store discards results, and isLocalValid is false,
     * so the request never counts as locally valid.
     */
    public final Object local() throws IOException {
        return null;
    }

    public final void store(Result obj) {
    }

    public SearchCityDestinationRequest(Query query, CityParameter cityParameter) {
        if (PatchProxy.isSupport(new Object[]{query, cityParameter}, this, changeQuickRedirect, false, "a0e13b2269675b1c612bfd7822c4a491", 6917529027641081856L, new Class[]{Query.class, CityParameter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query, cityParameter}, this, changeQuickRedirect, false, "a0e13b2269675b1c612bfd7822c4a491", new Class[]{Query.class, CityParameter.class}, Void.TYPE);
            return;
        }
        this.query = query;
        this.extInfo = cityParameter;
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aaae32c6082d325bb3da9d39c9a3a7d7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aaae32c6082d325bb3da9d39c9a3a7d7", new Class[0], String.class);
        }
        // The city id goes into the path rather than the query, e.g. city 10 gives
        // /v1/trip/need/show/cell/10; query must not be null here.
        android.net.Uri.Builder buildUpon = Uri.parse("http://apitrip.example/volga/api" + String.format("/v1/trip/need/show/cell/%d", new Object[]{Long.valueOf(this.query.getCityId())})).buildUpon();
        // dataType is added only when extInfo and its cityKey are both present.
        if (!(this.extInfo == null || this.extInfo.cityKey == null)) {
            buildUpon.appendQueryParameter("dataType", this.extInfo.cityKey);
        }
        if (query.getCateId() != null) {
            buildUpon.appendQueryParameter("cateId", String.valueOf(query.getCateId()));
        }
        // Location parameters are checked in order: area first, then subway line, then subway
        // station, so at most one of them is sent. Example: area 131077 (2 << 16 | 5) gives
        // landmarkId=2 and drops the low bits, while area 7 gives 7 >> 16 = 0 and so areaId=7.
        if (query.getArea() != null) {
            // The bits above the lowest 16 of an area id carry a landmark id.
            if ((query.getArea().longValue() >> 16) > 0) {
                buildUpon.appendQueryParameter("landmarkId", String.valueOf(query.getArea().longValue() >> 16));
            } else {
                buildUpon.appendQueryParameter("areaId", String.valueOf(query.getArea()));
            }
        } else if (query.getSubwayLine() != null) {
            buildUpon.appendQueryParameter("subwayLineId", String.valueOf(query.getSubwayLine()));
        } else if (query.getSubwayStation() != null) {
            buildUpon.appendQueryParameter("subwayStationId", String.valueOf(query.getSubwayStation()));
        }
        if (!TextUtils.isEmpty(query.getMyPosition())) {
            buildUpon.appendQueryParameter("mypos", query.getMyPosition());
        }
        // The filter writes its own parameters straight into the same builder.
        if (query.getFilter() != null) {
            query.getFilter().appendParams(buildUpon);
        }
        if (query.getSort() != null) {
            buildUpon.appendQueryParameter("sort", query.getSort().name());
        }
        return buildUpon.build().toString();
    }

    public final Uri getDataUri() {
        return null;
    }

    public final boolean isLocalValid() {
        return false;
    }

    public final HttpUriRequest getHttpUriRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "904ea5708cfbc704b6f8d01656bceee5", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "904ea5708cfbc704b6f8d01656bceee5", new Class[0], HttpUriRequest.class);
        }
        // A plain GET built from getUrl, so the address is rebuilt on each call.
        return new HttpGet(getUrl());
    }

    public final Object convertDataElement(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a0a501fc9fe9e25309aa241045391bae", 4611686018427387904L, new Class[]{JsonElement.class}, Result.class)) {
            return (Result) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a0a501fc9fe9e25309aa241045391bae", new Class[]{JsonElement.class}, Result.class);
        }
        // The data element must be a JSON array, since Gson's getAsJsonArray throws otherwise.
        // Only its first element is converted, and an empty array yields null, which the fragment
        // treats as no result and hides its card.
        JsonArray asJsonArray = jsonElement.getAsJsonArray();
        return asJsonArray.size() > 0 ? (Result) this.gson.fromJson(asJsonArray.get(0), getType()) : null;
    }
}
