/*
 * Requests the order details of a group tour order, taking GroupTourOrderInfoResponseData with its
 * pay token and trade number as the result type. create builds a request and stores the given
 * PostData through setPostData from TravelBaseRequest, and getUrl gives the pay token path under
 * an https base. PostData carries user, version, city, order, uuid, stid and fingerprint, with
 * platform starting at 4.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

public final class TravelGroupTourGetOrderRequest extends com.meituan.android.travel.model.TravelBaseRequest<GroupTourOrderInfoResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9940fd311b6940450347a00b7a5e3046", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9940fd311b6940450347a00b7a5e3046", new Class[0], String.class);
        }
        // The path goes in unescaped through appendEncodedPath; the base host is shared with the cancel
        // request.
        return buildUrl(createUriBuilder("https://api.travel.example/meilv").appendEncodedPath("trade/order/mobile/pay/token/get"));
    }

    public TravelGroupTourGetOrderRequest() {
        // Without a Robust patch the body is empty and the post data must be supplied afterwards,
        // as create does.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d0c6808dd50368dd77456cc3c6dfdb8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d0c6808dd50368dd77456cc3c6dfdb8", new Class[0], Void.TYPE);
        }
    }

    /** The request of the order info of the post data. */
    public static TravelGroupTourGetOrderRequest create(PostData postData) {
        // Goes through the public constructor, so its patch check runs before the post data is
        // attached.
        TravelGroupTourGetOrderRequest request = new TravelGroupTourGetOrderRequest();
        // Hands postData to setPostData unchecked, so a null argument is passed along as null.
        request.setPostData(postData);
        return request;
    }

    @NoProguard
    public static class PostData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long userid;
        public String version;
        public long cityId;
        public long orderId;
        /**
         * Holds 4 in every instance; platform is copied from it, so changing platform later leaves
         * this value as it was.
         */
        private final int defaultPlatform;
        /**
         * Unlike the cancel request's PostData, platform here is not final and may be changed
         * after construction.
         */
        public int platform;
        public String uuid;
        public String stid;
        public String fingerprint;

        public PostData() {
            // Assigned first because the next line reads it; a blank final field must be set
            // exactly once in the constructor.
            this.defaultPlatform = 4;
            this.platform = this.defaultPlatform;
        }
    }
}
