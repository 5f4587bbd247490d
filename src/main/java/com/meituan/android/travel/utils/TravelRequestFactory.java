/*
 * Creates CompatRequest objects for travel APIs by passing the fixed string "travel" together with
 * the caller's API path to the CompatRequest constructor. Like the navigator, its methods let
 * PatchProxy take over when changeQuickRedirect supports the call.
 */
package com.meituan.android.travel.utils;

import com.meituan.hotel.android.compat.util.CompatRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelRequestFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelRequestFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00d2606ad4821b098592e6b52e9a1f6f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00d2606ad4821b098592e6b52e9a1f6f", new Class[0], Void.TYPE);
        }
    }

    public static CompatRequest createRequest(String apiPath) {
        // Returns the dispatched result when PatchProxy supports the call; otherwise it builds a
        // new CompatRequest on each call, with nothing cached.
        return PatchProxy.isSupport(new Object[]{apiPath}, null, changeQuickRedirect, true, "fa50a579e2b2b8851c1a724f8eceb703", 4611686018427387904L, new Class[]{String.class}, CompatRequest.class) ? (CompatRequest) PatchProxy.accessDispatch(new Object[]{apiPath}, null, changeQuickRedirect, true, "fa50a579e2b2b8851c1a724f8eceb703", new Class[]{String.class}, CompatRequest.class) : new CompatRequest("travel", apiPath);
    }
}
