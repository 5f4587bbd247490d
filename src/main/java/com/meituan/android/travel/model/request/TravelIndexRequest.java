/*
 * Builds the URL of a city's travel index categories. The public fields location, range, type and
 * offset are read each time getUrl runs, so set them before the request executes. BlobRequestBase
 * handles parsing the response.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.trip.category.bean.TravelIndexCategories;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.BlobRequestBase;

/**
 * The travel categories of a city, with their deal counts; around the user's location (and
 * within range) when both are set.
 */
public class TravelIndexRequest extends BlobRequestBase<TravelIndexCategories> {
    public String location;
    public Query.Range range;
    /**
     * type and offset are always sent, as 0 when they are not set.
     */
    public int type;
    public int offset;
    private final long cityId;

    public TravelIndexRequest(Context context, long cityId) {
        super(context);
        this.cityId = cityId;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse("http://apitrip.example/volga/api/v1/trip/index/category").buildUpon()
                .appendQueryParameter("cityId", String.valueOf(cityId))
                .appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("offset", String.valueOf(offset));
        // Position is added only when location holds text; it is passed on exactly as given, as
        // mypos.
        if (!TextUtils.isEmpty(location)) {
            builder.appendQueryParameter("mypos", location);
        }
        // The distance sent is the range's key, not its name.
        if (range != null) {
            builder.appendQueryParameter("distance", range.getKey());
        }
        // City 1 with type 0, offset 0 and no location or range gives
        // "?cityId=1&type=0&offset=0&client=android".
        return builder.appendQueryParameter("client", "android").build().toString();
    }
}
