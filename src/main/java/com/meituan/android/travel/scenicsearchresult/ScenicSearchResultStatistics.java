/*
 * Reports scenic-ticket search result analytics through the statistics channel named travel.
 * Report methods build an EventInfo with a bid, the channelsearchresult_travel_scenicticket cid,
 * an event name and a label map, then write it as an event. Tag methods instead pass a map nested
 * one level deep to updateTag under the travel key. Methods taking a params object do nothing when
 * it is null, while the string methods put the string in as given, null included.
 */
package com.meituan.android.travel.scenicsearchresult;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.poidetail.block.recommend.RecommendJumpAction;
import com.meituan.android.travel.poidetail.block.recommend.RecommendScenicAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ScenicSearchResultStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up once during class initialisation and then shared by every method below.
     */
    private static Channel channel;

    static {
        // Class initialisation can also be redirected through PatchProxy; otherwise it fetches the
        // travel channel.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a926820daa0c7708a43a0a04f929ec0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a926820daa0c7708a43a0a04f929ec0a", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Logs a module view event for one scenic result, and sends nothing when scenicParams is null.
     * The title goes under query_id, while the deal id, poi id and list index go under their own
     * keys.
     */
    public static void reportPoiView(RecommendScenicAction.ScenicParams scenicParams) {
        // Each method first asks PatchProxy.isSupport whether a redirect is installed for it; if
        // so, accessDispatch runs instead and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{scenicParams}, null, changeQuickRedirect, true, "ef6ece8d1caed4a5840081149c337a9d", 4611686018427387904L, new Class[]{RecommendScenicAction.ScenicParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicParams}, null, changeQuickRedirect, true, "ef6ece8d1caed4a5840081149c337a9d", new Class[]{RecommendScenicAction.ScenicParams.class}, Void.TYPE);
        } else if (scenicParams == null) {
        } else {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "b_9wcl5oic";
            eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
            eventInfo.nm = EventName.MODEL_VIEW;
            // A raw HashMap lets strings and numbers share one label map.
            HashMap hashMap = new HashMap();
            hashMap.put("query_id", scenicParams.title);
            hashMap.put("deal_id", scenicParams.dealId);
            hashMap.put("poi_id", scenicParams.poiId);
            hashMap.put("position", scenicParams.index);
            eventInfo.val_lab = hashMap;
            channel.writeEvent(eventInfo);
        }
    }

    /**
     * Logs a click with the same four label fields as reportPoiView, but with a different bid and
     * the CLICK event name. A null jumpParams sends nothing.
     */
    public static void reportPoiClick(RecommendJumpAction.JumpParams jumpParams) {
        if (PatchProxy.isSupport(new Object[]{jumpParams}, null, changeQuickRedirect, true, "fbf0a232fef73a861916622a5e46e127", 4611686018427387904L, new Class[]{RecommendJumpAction.JumpParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jumpParams}, null, changeQuickRedirect, true, "fbf0a232fef73a861916622a5e46e127", new Class[]{RecommendJumpAction.JumpParams.class}, Void.TYPE);
        } else if (jumpParams == null) {
        } else {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "b_mkeqetj8";
            eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
            eventInfo.nm = EventName.CLICK;
            HashMap hashMap = new HashMap();
            hashMap.put("query_id", jumpParams.title);
            hashMap.put("deal_id", jumpParams.dealId);
            hashMap.put("poi_id", jumpParams.poiId);
            hashMap.put("position", jumpParams.index);
            eventInfo.val_lab = hashMap;
            channel.writeEvent(eventInfo);
        }
    }

    /**
     * Records the same click fields as reportPoiClick, plus its bid under a bid key, as a tag
     * rather than an event.
     */
    public static void tagPoiClick(RecommendJumpAction.JumpParams jumpParams) {
        if (PatchProxy.isSupport(new Object[]{jumpParams}, null, changeQuickRedirect, true, "74bc896f5657d0b8da9b3dd3f7ff1d31", 4611686018427387904L, new Class[]{RecommendJumpAction.JumpParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jumpParams}, null, changeQuickRedirect, true, "74bc896f5657d0b8da9b3dd3f7ff1d31", new Class[]{RecommendJumpAction.JumpParams.class}, Void.TYPE);
        } else if (jumpParams == null) {
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("bid", "b_mkeqetj8");
            hashMap.put("query_id", jumpParams.title);
            hashMap.put("deal_id", jumpParams.dealId);
            hashMap.put("poi_id", jumpParams.poiId);
            hashMap.put("position", jumpParams.index);
            HashMap hashMap2 = new HashMap();
            // Nesting under the cid string shapes the tag as
            // {channelsearchresult_travel_scenicticket: {bid, query_id, deal_id, poi_id,
            // position}}.
            hashMap2.put("channelsearchresult_travel_scenicticket", hashMap);
            channel.updateTag("travel", hashMap2);
        }
    }

    /**
     * Tags only the title as query_id and the list index as position, nested under
     * scenicticket_search_list.
     */
    public static void tagSearchListPosition(RecommendJumpAction.JumpParams jumpParams) {
        if (PatchProxy.isSupport(new Object[]{jumpParams}, null, changeQuickRedirect, true, "95f3fb28672f6cc3146e754dcae89fd2", 4611686018427387904L, new Class[]{RecommendJumpAction.JumpParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jumpParams}, null, changeQuickRedirect, true, "95f3fb28672f6cc3146e754dcae89fd2", new Class[]{RecommendJumpAction.JumpParams.class}, Void.TYPE);
        } else if (jumpParams == null) {
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("query_id", jumpParams.title);
            hashMap.put("position", jumpParams.index);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("scenicticket_search_list", hashMap);
            channel.updateTag("travel", hashMap2);
        }
    }

    /**
     * Logs a click for a bare query string. There is no null check here, so a null str is stored
     * in the label map as a null value, which HashMap accepts.
     */
    public static void reportQueryClick(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "7cf10699c93dfcf7ba8fd0eaeb2b0849", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "7cf10699c93dfcf7ba8fd0eaeb2b0849", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_zbfcz36q";
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        eventInfo.nm = EventName.CLICK;
        HashMap hashMap = new HashMap();
        hashMap.put("query_id", str);
        eventInfo.val_lab = hashMap;
        channel.writeEvent(eventInfo);
    }

    /**
     * Tag counterpart of reportQueryClick: the same bid and query are nested under the cid key and
     * passed to updateTag for travel.
     */
    public static void tagQueryClick(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "638572231aa2301e873e6b0ed03ec20c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "638572231aa2301e873e6b0ed03ec20c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Map hashMap = new HashMap();
        hashMap.put("bid", "b_zbfcz36q");
        hashMap.put("query_id", str);
        Map hashMap2 = new HashMap();
        hashMap2.put("channelsearchresult_travel_scenicticket", hashMap);
        channel.updateTag("travel", hashMap2);
    }

    /**
     * Writes the same scenicticket_search_list key as tagSearchListPosition, but with position
     * fixed at -1 instead of an item index. For example, tagSearchListQuery("x") stores
     * {scenicticket_search_list: {position: -1, query_id: "x"}}.
     */
    public static void tagSearchListQuery(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "7ee1919ba9a7ef21659275dff048e8bd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "7ee1919ba9a7ef21659275dff048e8bd", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Map hashMap = new HashMap();
        hashMap.put("position", -1);
        hashMap.put("query_id", str);
        Map hashMap2 = new HashMap();
        hashMap2.put("scenicticket_search_list", hashMap);
        channel.updateTag("travel", hashMap2);
    }

    /**
     * The constructor runs only the PatchProxy check, because every other member is static.
     */
    public ScenicSearchResultStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a93232cc889944baa757babcf6eb6e7e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a93232cc889944baa757babcf6eb6e7e", new Class[0], Void.TYPE);
        }
    }
}
