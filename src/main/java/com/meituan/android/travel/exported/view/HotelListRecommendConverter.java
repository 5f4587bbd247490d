/*
 * Turns a network response body into HotelListRecommendData by reading it as text and parsing the
 * JSON with the shared Gson provider. Because it is a Func1, it can serve as a mapping step in an
 * Rx chain.
 */
package com.meituan.android.travel.exported.view;

import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.exported.bean.HotelListRecommendData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;

import rx.functions.Func1;

public final class HotelListRecommendConverter implements Func1<ResponseBody, HotelListRecommendData> {
    /**
     * Static hook handed to PatchProxy at the start of call, so a patch can take over the
     * conversion.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HotelPoiListRecommendView view;

    public HotelListRecommendConverter(HotelPoiListRecommendView view) {
        this.view = view;
    }

    // Parses the response body as JSON into HotelListRecommendData.
    public final HotelListRecommendData call(ResponseBody reader) {
        String respBody;
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // body is neither read nor parsed.
        if (PatchProxy.isSupport(new Object[]{reader}, this, changeQuickRedirect, false, "d8b9b40b08a6b36dbe97018f275d4d9e", 4611686018427387904L, new Class[]{ResponseBody.class}, HotelListRecommendData.class)) {
            return (HotelListRecommendData) PatchProxy.accessDispatch(new Object[]{reader}, this, changeQuickRedirect, false, "d8b9b40b08a6b36dbe97018f275d4d9e", new Class[]{ResponseBody.class}, HotelListRecommendData.class);
        }

        respBody = reader.string();
        return TravelGsonHelper.getGsonProvider().get().fromJson(respBody, HotelListRecommendData.class);
    }
}
