/*
 * Turns a raw JSON response into a map from string keys to lists of float ad configs, as an Rx
 * mapping step. The "data" member of the top-level object is read with the shared Gson instance,
 * and FloatAdTypeToken supplies the generic target type.
 */
package com.meituan.android.travel.homepage.net;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public final class FloatAdMapper implements Func1<JsonElement, Map<String, List<FloatAdConfig>>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Map<String, List<FloatAdConfig>> call(JsonElement jsonElement) {
        // When a redirect is registered in changeQuickRedirect, its result replaces the body
        // below.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "53f4eedba27e9d8b76dc5493d582a981", 4611686018427387904L, new Class[]{JsonElement.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "53f4eedba27e9d8b76dc5493d582a981", new Class[]{JsonElement.class}, Map.class);
        }
        return (Map) TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement.getAsJsonObject().get("data"), new FloatAdTypeToken().getType());
    }
}
