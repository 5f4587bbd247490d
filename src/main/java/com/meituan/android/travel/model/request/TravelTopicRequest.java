/*
 * Builds the URL of a city's homepage topics for the booth types given at construction. Both
 * values are fixed for the life of the request, and BlobRequestBase handles the response.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.travel.widgets.tripoperation.bean.TravelTopic;
import com.sankuai.model.BlobRequestBase;

/**
 * The topics of the travel homepage of a city, of the given booth types (comma separated).
 */
public class TravelTopicRequest extends BlobRequestBase<TravelTopic> {
    private final long cityId;
    private final String types;

    public TravelTopicRequest(Context context, long cityId, String types) {
        super(context);
        this.cityId = cityId;
        this.types = types;
    }

    @Override
    public String getUrl() {
        return Uri.parse("http://apitrip.example/volga/api/v1/trip/home/topic").buildUpon()
                .appendQueryParameter("cityId", String.valueOf(cityId))
                .appendQueryParameter("types", types == null ? "" : types)
                .appendQueryParameter("client", "android")
                .build().toString();
    }
}
