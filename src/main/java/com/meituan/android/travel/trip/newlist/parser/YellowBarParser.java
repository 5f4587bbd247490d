/*
 * Places an AdConfigRetrofit.AdConfigResponse into a one-entry map under yellow_bar_origin_data
 * for the ListDataParser pipeline. The response object is stored as received, so a null response
 * becomes a null value under the key.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.trip.list.poilist.request.AdConfigRetrofit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class YellowBarParser extends ListDataParser<AdConfigRetrofit.AdConfigResponse> {
    /**
     * Patch hook that PatchProxy checks in the constructor and in packData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public YellowBarParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e35cf89bd6600e421a067f1d9579a1a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e35cf89bd6600e421a067f1d9579a1a", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, AdConfigRetrofit.AdConfigResponse adConfigResponse) {
        // When PatchProxy reports a patch for this call, the patched map is returned and the body
        // below does not run.
        if (PatchProxy.isSupport(new Object[]{str, adConfigResponse}, this, changeQuickRedirect, false, "79561221b7c600f191af745fa25cf47b", 4611686018427387904L, new Class[]{String.class, AdConfigRetrofit.AdConfigResponse.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, adConfigResponse}, this, changeQuickRedirect, false, "79561221b7c600f191af745fa25cf47b", new Class[]{String.class, AdConfigRetrofit.AdConfigResponse.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // The full response object is stored, not a field taken from it, so readers of
        // yellow_bar_origin_data must cast it to AdConfigResponse.
        hashMap.put("yellow_bar_origin_data", adConfigResponse);
        return hashMap;
    }
}
