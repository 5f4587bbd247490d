package com.meituan.android.travel.travel;

import android.net.Uri;

import com.sankuai.meituan.model.datarequest.dealfilter.Filter;
import com.sankuai.model.RequestBase;

import java.io.IOException;
import java.util.List;

/**
 * The filters offered for one category of deals in a city, as the toolbar's filter dialog shows
 * them. Keeps no local copy. A negative cateId (no category chosen) and a non-positive areaId are
 * left out of the query.
 */
public class TravelCategoryRequest extends RequestBase<List<Filter>> {
    private final long cityId;
    private final long cateId;
    private final long areaId;

    public TravelCategoryRequest(long cityId, long cateId, long areaId) {
        this.cityId = cityId;
        this.cateId = cateId;
        this.areaId = areaId;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse("http://apitrip.example/volga/api/v1/trip/deal/filter").buildUpon()
                .appendQueryParameter("cityId", String.valueOf(cityId));
        if (cateId >= 0) {
            builder.appendQueryParameter("cateId", String.valueOf(cateId));
        }
        if (areaId > 0) {
            builder.appendQueryParameter("areaId", String.valueOf(areaId));
        }
        return builder.appendQueryParameter("client", "android").build().toString();
    }

    @Override
    public Uri getDataUri() {
        return null;
    }

    @Override
    public boolean isLocalValid() {
        return false;
    }

    @Override
    public Object local() throws IOException {
        return null;
    }

    @Override
    public void store(List<Filter> data) {
    }
}
