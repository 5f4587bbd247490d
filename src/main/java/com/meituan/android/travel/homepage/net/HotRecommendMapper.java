/*
 * Builds a hot-recommend section from a raw JSON response as an Rx mapping step. call delegates to
 * parseHotRecommend, which reads the header strings and the "data" poi list. It then gives each
 * poi an stid taken from the per-poi "ct_pois" table or, failing that, the shared "ct_poi" value.
 * An empty or missing list yields null rather than a section.
 */
package com.meituan.android.travel.homepage.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.homepage.bean.TripHotPoi;
import com.meituan.android.travel.trip.bean.TripHotRecommend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public final class HotRecommendMapper implements Func1<JsonElement, TripHotRecommend> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TripHotRecommend call(JsonElement jsonElement) {
        return parseHotRecommend(jsonElement);
    }

    public final TripHotRecommend parseHotRecommend(JsonElement jsonElement) {
        TripHotRecommend tripHotRecommend;
        // Two redirect checks come first: one on this class's changeQuickRedirect and one on
        // TripHomepageClient's static field. Whichever is present supplies the result and skips
        // parsing.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "28213864f7c16cc0c93593e103828159", 4611686018427387904L, new Class[]{JsonElement.class}, TripHotRecommend.class)) {
            tripHotRecommend = (TripHotRecommend) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "28213864f7c16cc0c93593e103828159", new Class[]{JsonElement.class}, TripHotRecommend.class);
        } else if (PatchProxy.isSupport(new Object[]{jsonElement}, null, TripHomepageClient.changeQuickRedirect, true, "6d4d931327f14476031c3cd5bc36a000", 4611686018427387904L, new Class[]{JsonElement.class}, TripHotRecommend.class)) {
            tripHotRecommend = (TripHotRecommend) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, TripHomepageClient.changeQuickRedirect, true, "6d4d931327f14476031c3cd5bc36a000", new Class[]{JsonElement.class}, TripHotRecommend.class);
        } else {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            String defaultStid = asJsonObject.has("ct_poi") ? asJsonObject.get("ct_poi").getAsString() : null;
            // Maps a poi id to its own stid; a later entry with the same poiid overwrites an
            // earlier one.
            Map<Long, String> stidMap = new HashMap<>();
            JsonElement ctPois = asJsonObject.get("ct_pois");
            // A missing or non-array "ct_pois" leaves the map empty, and non-object items are
            // skipped, so those pois get defaultStid.
            if (ctPois != null && ctPois.isJsonArray()) {
                Iterator<JsonElement> it = ctPois.getAsJsonArray().iterator();
                while (it.hasNext()) {
                    JsonElement item = it.next();
                    if (item != null && item.isJsonObject()) {
                        JsonObject itemObject = item.getAsJsonObject();
                        stidMap.put(itemObject.get("poiid").getAsLong(), itemObject.get("ct_poi").getAsString());
                    }
                }
            }
            // Each header field is null when its key is absent.
            String title = asJsonObject.has("title") ? asJsonObject.get("title").getAsString() : null;
            String subTitle = asJsonObject.has("subTitle") ? asJsonObject.get("subTitle").getAsString() : null;
            String icon = asJsonObject.has("icon") ? asJsonObject.get("icon").getAsString() : null;
            String uri = asJsonObject.has("uri") ? asJsonObject.get("uri").getAsString() : null;
            List<TripHotPoi> list = (List<TripHotPoi>) TravelGsonHelper.getGsonProvider().get().fromJson(asJsonObject.get("data"), new HotPoiListType().getType());
            tripHotRecommend = new TripHotRecommend(list, title, icon, subTitle, uri);
            // The section is built first but dropped when the list is null or empty, so callers
            // get null instead of a section with nothing to show.
            if (CollectionUtils.isEmpty(list)) {
                tripHotRecommend = null;
            } else {
                // a poi without its own entry in ct_pois falls back to the shared ct_poi value
                for (TripHotPoi tripHotPoi : list) {
                    // Example: with ct_pois [{poiid:5, ct_poi:"a"}] and ct_poi "d", poi 5 gets "a"
                    // and poi 7 gets "d"; if ct_poi is also absent, poi 7 gets null.
                    tripHotPoi.setStid(stidMap.containsKey(tripHotPoi.getId()) ? stidMap.get(tripHotPoi.getId()) : defaultStid);
                }
            }
        }
        return tripHotRecommend;
    }
}
