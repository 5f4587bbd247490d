/*
 * Reports search-result statistics for scenic-ticket POI cells through the "travel" statistics
 * channel. Two methods attach page tags with updateTag, each nesting a field map under a page key.
 * The other two build an EventInfo for a click or a module view and write it. All four share the
 * channel read once in the static initializer, and each builds its fields from the cell's query
 * id, POI id and list position. A null cell still sends an empty field map instead of skipping the
 * report.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class PoiStatistics {
    /**
     * Shared by every method and assigned once, when the class loads, from the statistics channel
     * named "travel".
     */
    private static final Channel channel;
    /**
     * Patch redirect checked at the start of each method. When PatchProxy.isSupport reports a
     * patch for that method, accessDispatch runs it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6f35021cd9f1b22bb092985a2b75b71", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b6f35021cd9f1b22bb092985a2b75b71", new Class[0], Void.TYPE);
            // A patched initializer leaves the channel unset
            channel = null;
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * The static methods never use an instance; the constructor does nothing but offer the patch
     * hook.
     */
    public PoiStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4edeeac40aeafeb6543347c21f392152", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4edeeac40aeafeb6543347c21f392152", new Class[0], Void.TYPE);
        }
    }

    /**
     * Tags the scenic-ticket search result page with one cell's fields. For example, a cell with a
     * tagQuery, poiId P and position 3 gives {bid, query_id, cell_type "poi", item_id P, position
     * 3}, stored under "channelsearchresult_travel_scenicticket".
     */
    public static void tagPoiPosition(ScenicSearchPoiCell data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, null, changeQuickRedirect, true, "fa169ee773b28fb5c4a6000caf6d7733", 4611686018427387904L, new Class[]{ScenicSearchPoiCell.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, null, changeQuickRedirect, true, "fa169ee773b28fb5c4a6000caf6d7733", new Class[]{ScenicSearchPoiCell.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        HashMap<String, Object> bidValTags = new HashMap<>();
        // When data is null the inner map stays empty, but it is still nested and sent to
        // updateTag.
        if (data != null) {
            bidValTags.put("bid", "b_j3fb93p7");
            // query_id is added only when the cell has a tagQuery, so a missing query leaves the
            // key out rather than mapping it to null.
            if (data.tagQuery != null) {
                bidValTags.put("query_id", data.tagQuery.queryId);
            }
            bidValTags.put("cell_type", "poi");
            bidValTags.put("item_id", data.poiId);
            bidValTags.put("position", Integer.valueOf(position));
        }
        HashMap<String, Object> cidTags = new HashMap<>();
        // The page key wraps the field map, and the first argument to updateTag names the "travel"
        // tag group.
        cidTags.put("channelsearchresult_travel_scenicticket", bidValTags);
        channel.updateTag("travel", cidTags);
    }

    /**
     * Same shape as tagPoiPosition, but stored under "scenicticket_search_list" and carrying only
     * query_id and position: no bid, cell type or item id.
     */
    public static void tagListPosition(ScenicSearchPoiCell data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, null, changeQuickRedirect, true, "c5ad063a107ffedafd2f78f4d3afd69d", 4611686018427387904L, new Class[]{ScenicSearchPoiCell.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, null, changeQuickRedirect, true, "c5ad063a107ffedafd2f78f4d3afd69d", new Class[]{ScenicSearchPoiCell.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        HashMap<String, Object> bidValTags = new HashMap<>();
        if (data != null) {
            if (data.tagQuery != null) {
                bidValTags.put("query_id", data.tagQuery.queryId);
            }
            bidValTags.put("position", Integer.valueOf(position));
        }

        HashMap<String, Object> cidTags = new HashMap<>();
        cidTags.put("scenicticket_search_list", bidValTags);
        channel.updateTag("travel", cidTags);
    }

    /**
     * Click event for the same page cid and bid that tagPoiPosition writes. The label holds the
     * same fields as that tag map except bid, which goes in val_bid instead.
     */
    public static void logClickEvent(ScenicSearchPoiCell data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, null, changeQuickRedirect, true, "b642cbe68897b6ef59f9a68d10290fa0", 4611686018427387904L, new Class[]{ScenicSearchPoiCell.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, null, changeQuickRedirect, true, "b642cbe68897b6ef59f9a68d10290fa0", new Class[]{ScenicSearchPoiCell.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        eventInfo.val_bid = "b_j3fb93p7";
        eventInfo.nm = EventName.CLICK;

        Map<String, Object> valLab = new HashMap<>();
        if (data != null) {
            if (data.tagQuery != null) {
                valLab.put("query_id", data.tagQuery.queryId);
            }
            valLab.put("cell_type", "poi");
            valLab.put("item_id", data.poiId);
            valLab.put("position", Integer.valueOf(position));
        }
        eventInfo.val_lab = valLab;
        channel.writeEvent(eventInfo);
    }

    /**
     * Uses the same label fields and cid as logClickEvent, with a different bid and the MODEL_VIEW
     * name. This lets view and click records for one cell be matched by query_id, item_id and
     * position.
     */
    public static void logViewEvent(ScenicSearchPoiCell data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, null, changeQuickRedirect, true, "6e09678235b786333c8737cfa28b0fbe", 4611686018427387904L, new Class[]{ScenicSearchPoiCell.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, null, changeQuickRedirect, true, "6e09678235b786333c8737cfa28b0fbe", new Class[]{ScenicSearchPoiCell.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        eventInfo.val_bid = "b_6ky8mxsc";
        eventInfo.nm = EventName.MODEL_VIEW;

        Map<String, Object> valLab = new HashMap<>();
        if (data != null) {
            if (data.tagQuery != null) {
                valLab.put("query_id", data.tagQuery.queryId);
            }
            valLab.put("cell_type", "poi");
            valLab.put("item_id", data.poiId);
            valLab.put("position", Integer.valueOf(position));
        }
        eventInfo.val_lab = valLab;
        // Written at once. A null cell still produces an event, with an empty label.
        channel.writeEvent(eventInfo);
    }
}
