package com.meituan.android.travel.model.request;

import android.location.Location;

import com.meituan.android.travel.model.TravelBaseRequest;

/**
 * Makes the request that submits a group tour order: the order data is posted, with the user's
 * position ("lat,lng") when one is known.
 */
public final class SubmitOrderRequestFactory {
    private SubmitOrderRequestFactory() {
    }

    public static TravelBaseRequest<GroupTourOrderInfoResponseData> create(TravelGroupTourSubmitOrderRequestData data, final Location location) {
        TravelBaseRequest<GroupTourOrderInfoResponseData> request = new TravelBaseRequest<GroupTourOrderInfoResponseData>() {
            @Override
            public String getUrl() {
                android.net.Uri.Builder builder = createUriBuilder("http://api.travel.example/meilv").appendEncodedPath("trade/order/mobile/submit");
                if (location != null) {
                    builder.appendQueryParameter("mypos", location.getLatitude() + "," + location.getLongitude());
                }
                return buildUrl(builder);
            }
        };
        request.setPostData(data);
        return request;
    }
}
