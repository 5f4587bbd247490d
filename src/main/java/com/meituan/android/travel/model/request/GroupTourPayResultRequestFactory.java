/*
 * Creates the request that fetches a group tour order's pay result by order id. The request is an
 * anonymous RequestBase that reads only from the network: it has no data URI, never reports local
 * data as valid, returns no local data and stores nothing. Each execution therefore asks the
 * server again.
 */
package com.meituan.android.travel.model.request;

import android.net.Uri;

import com.sankuai.model.RequestBase;

/**
 * Makes the request of the pay result of a group tour order.
 */
public final class GroupTourPayResultRequestFactory {
    /**
     * Not instantiable; use create.
     */
    private GroupTourPayResultRequestFactory() {
    }

    public static RequestBase<GroupTourPayResultRequestData> create(final long orderId) {
        return new RequestBase<GroupTourPayResultRequestData>() {
            @Override
            public String getUrl() {
                // appendEncodedPath adds the path as it is written. Order id 42 gives
                // ".../meilv/trade/order/mobile/pay/result?orderId=42&client=android".
                return Uri.parse("http://api.travel.example/meilv").buildUpon().appendEncodedPath("trade/order/mobile/pay/result")
                        .appendQueryParameter("orderId", String.valueOf(orderId))
                        .appendQueryParameter("client", "android").build().toString();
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
            public Object local() {
                return null;
            }

            @Override
            public void store(GroupTourPayResultRequestData data) {
            }
        };
    }
}
