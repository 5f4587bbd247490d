/*
 * Describes a request for hot-city data. getUrl builds the query from cateId and cityId at call
 * time, so callers set cityId directly, and cateId through the chaining setter, before the URL is
 * taken. The response is read into Result, whose two lists hold the full city list and the hot
 * cities.
 */
package com.meituan.android.travel.destination;

import android.content.Context;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;
import com.sankuai.model.NoProguard;

import java.util.List;

public class DestinationCitiesRequest extends BlobRequestBase<DestinationCitiesRequest.Result> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Left at Java's default of 0, which getUrl treats as unset.
     */
    private long cateId;
    /**
     * Sent as the lCityId query parameter; the constructor sets -1, and getUrl sends even that.
     */
    public long cityId;

    @NoProguard
    public static class Result {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson fills these lists from the JSON keys cityList and hotCity. A key missing from the
         * response leaves its list null, so readers must check for null.
         */
        @SerializedName("cityList")
        public List<Place> allCityList;
        @SerializedName("hotCity")
        public List<Place> hotCityList;

        public Result() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9209ba5b8f91761510a9e1dd12959a6f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9209ba5b8f91761510a9e1dd12959a6f", new Class[0], Void.TYPE);
            }
        }
    }

    public DestinationCitiesRequest(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2de414693cae23ad0487fd84b3399c22", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2de414693cae23ad0487fd84b3399c22", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.cityId = -1;
    }

    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2acc37e8243764d1d540b691f9174af2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2acc37e8243764d1d540b691f9174af2", new Class[0], String.class);
        }
        Uri.Builder buildUpon = Uri.parse("http://travel-api.example/volga-grouptravel/api").buildUpon();
        buildUpon.appendEncodedPath("v1/trip/country/hotcity");
        // cateId is sent only when positive, so the default 0 and negative values omit it, while
        // cityId is always sent. For example, cateId 0 with cityId -1 gives …/hotcity?lCityId=-1,
        // and cateId 5 with cityId 10 gives …?cateId=5&lCityId=10.
        if (this.cateId > 0) {
            buildUpon.appendQueryParameter("cateId", String.valueOf(this.cateId));
        }
        buildUpon.appendQueryParameter("lCityId", String.valueOf(this.cityId));
        return buildUpon.build().toString();
    }

    public final DestinationCitiesRequest setCateId(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "22b7ae1da845af2ca4e3e2df689e831a", 4611686018427387904L, new Class[]{Long.TYPE}, DestinationCitiesRequest.class)) {
            return (DestinationCitiesRequest) PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "22b7ae1da845af2ca4e3e2df689e831a", new Class[]{Long.TYPE}, DestinationCitiesRequest.class);
        }
        this.cateId = j;
        // Returning this lets the setter be chained right after construction.
        return this;
    }
}
