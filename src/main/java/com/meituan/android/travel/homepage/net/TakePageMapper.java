/*
 * Converts a raw take-page JSON response into a TravelTakePageDataBean for the map step of
 * TripHomepageClient.getTakePageData. Only the top-level "data" member is bound, using the shared
 * Gson instance.
 */
package com.meituan.android.travel.homepage.net;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePageDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class TakePageMapper implements Func1<JsonElement, TravelTakePageDataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelTakePageDataBean call(JsonElement jsonElement) {
        // A redirect registered in changeQuickRedirect returns its own result and skips parsing.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "49acc6319fbc0bfa7dffbcb7494aa1f7", 4611686018427387904L, new Class[]{JsonElement.class}, TravelTakePageDataBean.class)) {
            return (TravelTakePageDataBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "49acc6319fbc0bfa7dffbcb7494aa1f7", new Class[]{JsonElement.class}, TravelTakePageDataBean.class);
        }
        // getAsJsonObject throws on a non-object response; map passes that error down the chain,
        // where TakePageErrorHandler turns it into null.
        TravelTakePageDataBean travelTakePageDataBean = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement.getAsJsonObject().get("data"), TravelTakePageDataBean.class);
        return travelTakePageDataBean;
    }
}
