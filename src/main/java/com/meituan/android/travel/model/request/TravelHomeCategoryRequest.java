/*
 * Builds the URL of a city's travel homepage categories. It has one fixed city parameter plus the
 * client tag, and BlobRequestBase handles everything else.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;

import com.sankuai.model.BlobRequestBase;

import java.util.List;

/**
 * The categories of the travel homepage of a city.
 */
public class TravelHomeCategoryRequest extends BlobRequestBase<List<TravelHomeCategory>> {
    private final long cityId;

    public TravelHomeCategoryRequest(Context context, long cityId) {
        super(context);
        this.cityId = cityId;
    }

    @Override
    public String getUrl() {
        // For city 1, the URL is ".../trip/home/category?cityId=1&client=android".
        return Uri.parse("http://apitrip.example/volga/api/v1/trip/home/category").buildUpon()
                .appendQueryParameter("cityId", String.valueOf(cityId))
                .appendQueryParameter("client", "android")
                .build().toString();
    }
}
