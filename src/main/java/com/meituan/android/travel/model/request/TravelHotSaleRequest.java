package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.model.BlobRequestBase;

/**
 * The hot sale section of the travel homepage of a city. ste, when set, is sent as the
 * statistics tag of the deals.
 */
public class TravelHotSaleRequest extends BlobRequestBase<TravelHotSale> {
    public String ste;
    private final long cityId;

    public TravelHotSaleRequest(Context context, long cityId) {
        super(context);
        this.cityId = cityId;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse("http://apitrip.example/volga/api/v1/trip/home/hotsale").buildUpon()
                .appendQueryParameter("cityId", String.valueOf(cityId));
        if (!TextUtils.isEmpty(ste)) {
            builder.appendQueryParameter("ste", ste);
        }
        return builder.appendQueryParameter("client", "android").build().toString();
    }
}
