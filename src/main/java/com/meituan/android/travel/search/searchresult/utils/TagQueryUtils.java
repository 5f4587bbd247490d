/*
 * Turns a server JSON payload into lookup maps from deal id or poi id text to TagQuery records,
 * reads those maps by numeric id, and reports tag clicks and the selected tag to the "travel"
 * statistics channel. The two parse methods differ only in the array and id field names they read.
 * getTagQuery converts a long id to its decimal string, so a key matches only when the JSON id is
 * written the same way: "42" matches 42 but "042" does not. The statistics channel is fetched anew
 * on each send or update.
 */
package com.meituan.android.travel.search.searchresult.utils;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.search.searchresult.bean.TagQuery;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class TagQueryUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All members are static; instances hold no state.
     */
    public TagQueryUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae237e752f44730b86d499d62bf708c9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae237e752f44730b86d499d62bf708c9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Expects an object whose "query_deal_ids" array holds objects with query_biz_id, mstt_id,
     * position_id, query_id and deal_id. If a field is missing, Gson's get returns null and the
     * chained getAsString throws. A JSON null value, a non-object data or a null data also throws,
     * so one bad entry discards the whole result.
     */
    public static Map<String, TagQuery> parseQueryByDealIds(JsonElement data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "16440a92100de60bca559605cc4cdc1f", 4611686018427387904L, new Class[]{JsonElement.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "16440a92100de60bca559605cc4cdc1f", new Class[]{JsonElement.class}, Map.class);
        }
        try {
            // An empty array gives an empty map, which is distinct from the null returned on
            // failure.
            Map<String, TagQuery> queryMap = new HashMap<>();
            JsonObject object = data.getAsJsonObject();
            for (JsonElement jsonElement : object.get("query_deal_ids").getAsJsonArray()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                TagQuery tagQuery = new TagQuery();
                tagQuery.queryBizId = jsonObject.get("query_biz_id").getAsString();
                tagQuery.msttId = jsonObject.get("mstt_id").getAsString();
                tagQuery.positionId = jsonObject.get("position_id").getAsString();
                tagQuery.queryId = jsonObject.get("query_id").getAsString();
                String dealId = jsonObject.get("deal_id").getAsString();
                // Entries with an empty deal id are skipped, and a repeated deal id keeps the
                // later entry.
                if (!TextUtils.isEmpty(dealId)) {
                    queryMap.put(dealId, tagQuery);
                }
            }
            return queryMap;
        } catch (Throwable th) {
            // malformed or missing data yields no mapping
            return null;
        }
    }

    /**
     * Follows the same rules as parseQueryByDealIds, but reads the "query_poi_ids" array and keys
     * each entry by its poi_id.
     */
    public static Map<String, TagQuery> parseQueryByPoiIds(JsonElement data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "23a9a7adb02281772a93591ea6a633c4", 4611686018427387904L, new Class[]{JsonElement.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "23a9a7adb02281772a93591ea6a633c4", new Class[]{JsonElement.class}, Map.class);
        }
        try {
            Map<String, TagQuery> queryMap = new HashMap<>();
            JsonObject object = data.getAsJsonObject();
            for (JsonElement jsonElement : object.get("query_poi_ids").getAsJsonArray()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                TagQuery tagQuery = new TagQuery();
                tagQuery.queryBizId = jsonObject.get("query_biz_id").getAsString();
                tagQuery.msttId = jsonObject.get("mstt_id").getAsString();
                tagQuery.positionId = jsonObject.get("position_id").getAsString();
                tagQuery.queryId = jsonObject.get("query_id").getAsString();
                String poiId = jsonObject.get("poi_id").getAsString();
                // Empty poi ids are skipped, and a repeated poi id keeps the later entry.
                if (!TextUtils.isEmpty(poiId)) {
                    queryMap.put(poiId, tagQuery);
                }
            }
            return queryMap;
        } catch (Throwable th) {
            // malformed or missing data yields no mapping
            return null;
        }
    }

    /**
     * Returns null for a null map or an absent key; id 42 is looked up as "42".
     */
    public static TagQuery getTagQuery(Map<String, TagQuery> queryMap, long id) {
        if (PatchProxy.isSupport(new Object[]{queryMap, new Long(id)}, null, changeQuickRedirect, true, "d8d9edac776560ba58fcd3c9e11b3287", 4611686018427387904L, new Class[]{Map.class, Long.TYPE}, TagQuery.class)) {
            return (TagQuery) PatchProxy.accessDispatch(new Object[]{queryMap, new Long(id)}, null, changeQuickRedirect, true, "d8d9edac776560ba58fcd3c9e11b3287", new Class[]{Map.class, Long.TYPE}, TagQuery.class);
        } else if (queryMap == null) {
            return null;
        } else {
            return queryMap.get(String.valueOf(id));
        }
    }

    /**
     * Writes a CLICK event only when bid and key are both non-empty, labelled {key: value}; for
     * example, key "tag_id" with value 9 gives {"tag_id": 9L}.
     */
    public static void sendClickEvent(String bid, final String key, final long value) {
        if (PatchProxy.isSupport(new Object[]{bid, key, new Long(value)}, null, changeQuickRedirect, true, "a78406a838baa7aaf650fee960d4dce8", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, key, new Long(value)}, null, changeQuickRedirect, true, "a78406a838baa7aaf650fee960d4dce8", new Class[]{String.class, String.class, Long.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(bid) && !TextUtils.isEmpty(key)) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = bid;
            // value is boxed to Long, so the label value keeps its numeric type rather than
            // becoming text.
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put(key, Long.valueOf(value));
                }
            };
            eventInfo.nm = EventName.CLICK;
            Statistics.getChannel("travel").writeEvent(eventInfo);
        }
    }

    /**
     * A null tagQuery writes nothing. Otherwise its position, query and mstt ids go under one
     * "zby_select_list" entry of a tag keyed "travel", and queryBizId is not sent.
     */
    public static void updateSelectTag(TagQuery tagQuery) {
        if (PatchProxy.isSupport(new Object[]{tagQuery}, null, changeQuickRedirect, true, "a9d816a51f5fad4e1b758cff570f4a87", 4611686018427387904L, new Class[]{TagQuery.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagQuery}, null, changeQuickRedirect, true, "a9d816a51f5fad4e1b758cff570f4a87", new Class[]{TagQuery.class}, Void.TYPE);
        } else if (tagQuery != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("postion_id", tagQuery.positionId);
            hashMap.put("query_id", tagQuery.queryId);
            hashMap.put("mstt_id", tagQuery.msttId);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("zby_select_list", hashMap);
            Statistics.getChannel("travel").updateTag("travel", hashMap2);
        }
    }
}
