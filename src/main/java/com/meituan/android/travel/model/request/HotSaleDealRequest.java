/*
 * Builds the URL of a city's hot sale deal list. The city id is fixed when the request is
 * constructed, and the optional sourceTag is read each time getUrl runs. Parsing and caching come
 * from BlobRequestBase.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.deal.TravelListDeal;
import com.sankuai.model.BlobRequestBase;

import java.util.List;

/**
 * The hot sale deals of a city. sourceTag, when set, is sent as the statistics tag of the deals.
 */
public class HotSaleDealRequest extends BlobRequestBase<List<TravelListDeal>> {
    public String sourceTag;
    private final long cityId;

    public HotSaleDealRequest(Context context, long cityId) {
        super(context);
        this.cityId = cityId;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse("http://apitrip.example/volga/api/v1/trip/home/hotsale/deals").buildUpon()
                .appendQueryParameter("cityId", String.valueOf(cityId));
        // A null or empty sourceTag leaves out the ste parameter instead of sending it empty.
        if (!TextUtils.isEmpty(sourceTag)) {
            builder.appendQueryParameter("ste", sourceTag);
        }
        // For city 10 with no tag, the URL ends in "?cityId=10&client=android".
        return builder.appendQueryParameter("client", "android").build().toString();
    }
}
