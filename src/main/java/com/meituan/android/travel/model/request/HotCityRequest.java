/*
 * Builds the GET address for a list of popular cities, returned as Place objects. The constructor
 * fixes the category and a default count of 16, and callers may set the public fields before
 * getUrl is called. getUrl reads every field into query parameters, some only when they hold a
 * usable value. Each method first asks PatchProxy whether a replacement is registered and, if so,
 * returns that result instead of running its own body.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import java.util.List;

public class HotCityRequest extends BlobRequestBase<List<Place>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * containAll and fromCityId are public and stay 0 unless a caller sets them; getUrl always
     * sends both, even at 0.
     */
    public int containAll;
    public long fromCityId;
    public String fromCityName;
    private long cateId;
    public int count;

    public HotCityRequest(Context context, long cateId) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(cateId)}, this, changeQuickRedirect, false, "91fe68af61d98d68dcdd89cfc1236822", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(cateId)}, this, changeQuickRedirect, false, "91fe68af61d98d68dcdd89cfc1236822", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // When a patch handles the constructor, the early return skips these two lines, so count
        // and cateId stay 0 and getUrl leaves both out.
        this.count = 16;
        this.cateId = Long.valueOf(cateId).longValue();
    }

    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1eebcdd100f0d2c619035977a2819b8e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1eebcdd100f0d2c619035977a2819b8e", new Class[0], String.class);
        }
        // Example: cateId 0, count 16, fromCityId 10 and fromCityName null give
        // ...hotcity?containAll=0&count=16&fromCityId=10&client=android. TextUtils.isEmpty drops
        // null and empty names alike, and Uri.Builder percent-encodes any name it does send.
        Uri.Builder buildUpon = Uri.parse("http://lvyou.travel.example/volga-grouptravel/api/v3/trip/country/hotcity").buildUpon();
        if (this.cateId > 0) {
            buildUpon.appendQueryParameter("cateId", String.valueOf(this.cateId));
        }
        buildUpon.appendQueryParameter("containAll", String.valueOf(this.containAll));
        if (this.count > 0) {
            buildUpon.appendQueryParameter("count", String.valueOf(this.count));
        }
        buildUpon.appendQueryParameter("fromCityId", String.valueOf(this.fromCityId));
        if (!TextUtils.isEmpty(this.fromCityName)) {
            buildUpon.appendQueryParameter("fromCityName", this.fromCityName);
        }
        buildUpon.appendQueryParameter("client", "android");
        return buildUpon.build().toString();
    }
}
