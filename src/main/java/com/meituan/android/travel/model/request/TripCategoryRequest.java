/*
 * Builds the GET address for all trip categories, with their extra template information, in one
 * city. The constructor stores the city id, and getUrl appends it together with the app version.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import java.util.List;

public final class TripCategoryRequest extends BlobRequestBase<List<TripCategoryWithTempInfo>> {

  public static ChangeQuickRedirect changeQuickRedirect;
    private long cityId;

    public TripCategoryRequest(Context context, long cityId) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(cityId)}, this, changeQuickRedirect, false, "d294a9cb3899ef3635ee5e37c3a6e87e", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(cityId)}, this, changeQuickRedirect, false, "d294a9cb3899ef3635ee5e37c3a6e87e", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The id is stored unchecked and always sent, so 0 or a negative id still appears as
        // cityId in the query. A patched constructor leaves it at 0.
        this.cityId = Long.valueOf(cityId).longValue();
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf02027fc34ed7e7791102111000585d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf02027fc34ed7e7791102111000585d", new Class[0], String.class);
        }
        Uri.Builder buildUpon = Uri.parse("http://apitrip.travel.example/freetour/api").buildUpon();
        // Unlike HotCityRequest or OrderPayResultRequest, this request adds no client parameter.
        // cityId 10 gives ...cate/all?cityId=10&version= followed by BaseConfig.versionName.
        buildUpon.appendEncodedPath("v69/trip/cate/all").appendQueryParameter("cityId", String.valueOf(this.cityId)).appendQueryParameter("version", BaseConfig.versionName);
        return buildUpon.build().toString();
    }
}
