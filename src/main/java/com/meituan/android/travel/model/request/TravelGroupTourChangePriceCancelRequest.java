/*
 * Requests cancellation of a group tour order and takes GroupTourChangePriceCancelRequestData as
 * its result type. getUrl joins the cancel path to a base through createUriBuilder and buildUrl
 * from TravelBaseRequest. PostData lists the fields of the request body, with platform fixed at 4,
 * reason starting at 100 and commet at the empty string.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

public final class TravelGroupTourChangePriceCancelRequest extends com.meituan.android.travel.model.TravelBaseRequest<GroupTourChangePriceCancelRequestData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "488e3cfb61683de5ad2bd2c9ccc9b077", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "488e3cfb61683de5ad2bd2c9ccc9b077", new Class[0], String.class);
        }
        // appendEncodedPath adds trade/order/mobile/cancel without escaping; whatever buildUrl
        // appends after that comes from TravelBaseRequest.
        return buildUrl(createUriBuilder("http://api.travel.example/meilv").appendEncodedPath("trade/order/mobile/cancel"));
    }

    public TravelGroupTourChangePriceCancelRequest() {
        // Without a Robust patch the body is empty and all state comes from TravelBaseRequest.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5203aeca821b5dbb7155c3738994edd4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5203aeca821b5dbb7155c3738994edd4", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class PostData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long userid;
        public String version;
        public long cityId;
        public long orderId;
        /**
         * Final with a constant initialiser, so every instance has platform 4 and it cannot be
         * reassigned.
         */
        public final int platform = 4;
        public String uuid;
        public String stid;
        public String fingerprint;
        /**
         * Static, so it is a class constant and not part of each object's fields.
         */
        private static final long DEFAULTREASON = 100;
        /**
         * Starts at 100 in every new PostData and, not being final, can be overwritten.
         */
        public long reason = DEFAULTREASON;
        /**
         * Starts as an empty string rather than null.
         */
        public String commet = "";
    }
}
