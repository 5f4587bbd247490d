/*
 * Builds the GET address for popular entries that mix points of interest and places, for one
 * category and departure city. The constructor stores both ids, and getUrl appends them under a
 * fixed path.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import java.util.List;

public final class HotPoiRequest extends BlobRequestBase<List<PoiOrPlace>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private long cateId;
    private long fromCityId;

    public HotPoiRequest(Context context, long cateId, long fromCityId) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(cateId), new Long(fromCityId)}, this, changeQuickRedirect, false, "93320098a0ff5f62c667da0649ce8f6a", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(cateId), new Long(fromCityId)}, this, changeQuickRedirect, false, "93320098a0ff5f62c667da0649ce8f6a", new Class[]{Context.class, Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Neither id is checked, so zero or negative values still reach the query string. A
        // patched constructor leaves both ids at 0.
        this.cateId = Long.valueOf(cateId).longValue();
        this.fromCityId = Long.valueOf(fromCityId).longValue();
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fbbe2f7d8028b1da8b7a66b95b0a290", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fbbe2f7d8028b1da8b7a66b95b0a290", new Class[0], String.class);
        }
        Uri.Builder buildUpon = Uri.parse("http://lvyou.travel.example/volga-grouptravel/api").buildUpon();
        // appendEncodedPath adds the segments as written after the base path, so the address ends
        // in api/v1/trip/country/hotpoi.
        buildUpon.appendEncodedPath("v1/trip/country/hotpoi");
        // Unlike HotCityRequest, cateId is sent unconditionally; cateId 3 with fromCityId 10 gives
        // ?cateId=3&fromCityId=10&client=android.
        buildUpon.appendQueryParameter("cateId", String.valueOf(this.cateId)).appendQueryParameter("fromCityId", String.valueOf(this.fromCityId)).appendQueryParameter("client", "android");
        return buildUpon.build().toString();
    }
}
