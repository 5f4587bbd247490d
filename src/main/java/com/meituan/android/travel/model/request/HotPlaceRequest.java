/*
 * Builds the GET address for popular places reached from a city, returned as a list of Place. The
 * constructor fixes every field, and getUrl turns those fields into query parameters. The class
 * offers no setters, so callers cannot change the values afterwards.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import java.util.List;

public final class HotPlaceRequest extends BlobRequestBase<List<Place>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int count;
    private int containAll;
    private long cateId;

    public HotPlaceRequest(Context context, long cateId) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(cateId)}, this, changeQuickRedirect, false, "510f47b94e876e7ce76a5082dececf63", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(cateId)}, this, changeQuickRedirect, false, "510f47b94e876e7ce76a5082dececf63", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Unlike HotCityRequest, callers cannot change count 16 and containAll 1, so every
        // unpatched request asks for 16 entries with containAll=1.
        this.count = 16;
        this.containAll = 1;
        this.cateId = Long.valueOf(cateId).longValue();
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2659ba3fecfac89ab0ad8365a5d48b61", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2659ba3fecfac89ab0ad8365a5d48b61", new Class[0], String.class);
        }
        Uri.Builder buildUpon = Uri.parse("http://lvyou.travel.example/volga-grouptravel/api/v3/poi/deal/type/hot/from/city").buildUpon();
        // A cateId of 0 or below leaves the parameter out, so cateId 0 yields
        // ...hot/from/city?containAll=1&count=16&client=android.
        if (this.cateId > 0) {
            buildUpon.appendQueryParameter("cateId", String.valueOf(this.cateId));
        }
        buildUpon.appendQueryParameter("containAll", String.valueOf(this.containAll));
        // This check only matters when a patch skipped the constructor body and left count at 0.
        if (this.count > 0) {
            buildUpon.appendQueryParameter("count", String.valueOf(this.count));
        }
        buildUpon.appendQueryParameter("client", "android");
        return buildUpon.build().toString();
    }
}
