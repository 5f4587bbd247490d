/*
 * Builds analytics events and page tags for a scenic-ticket search result page and sends them
 * through one statistics channel named "travel". That channel is looked up once in the static
 * initializer, kept in a static field and used by almost every method. Event methods fill a fresh
 * EventInfo with an event name (PAGE_VIEW, CLICK or MODEL_VIEW), a page id in val_cid, a fixed or
 * caller-supplied bid in val_bid and a label map in val_lab, then pass it to writeEvent. Tag
 * methods build a map nested under a page-id key or the "scenicticket_search_list" key and pass it
 * to updateTag under the "travel" tag. Every member first asks PatchProxy whether to dispatch
 * elsewhere, and when it does, the member's own body is skipped. Two page ids appear: one for the
 * result page and one for the scenic list page.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.search.scenicsearchresult.block.guidebook.GuideBookBeeAction;
import com.meituan.android.travel.search.scenicsearchresult.block.guidebook.GuideBookMoreAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ScenicSearchTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by the event and tag methods below. It is assigned once at class load, and only on
     * the path where PatchProxy does not take over the static initializer.
     */
    private static Channel travelChannel;

    static {
        // Runs when the class loads, so the channel lookup finishes before any static method here
        // can read travelChannel.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6ad4c3950f75d86253a1b1d86105b3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b6ad4c3950f75d86253a1b1d86105b3c", new Class[0], Void.TYPE);
        } else {
            travelChannel = Statistics.getChannel("travel");
        }
    }

    /**
     * All members are static and instances hold nothing, so the constructor only runs the
     * PatchProxy check.
     */
    public ScenicSearchTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4662aa4bc2747849ee3642085fdd917b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4662aa4bc2747849ee3642085fdd917b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Records a page view for the result page. It carries only the event name and page id, with no
     * bid and no label map.
     */
    public static void trackScenicTicketPageView() {
        // When isSupport returns true, the same arguments go to accessDispatch and the return
        // skips the event below. Every method in this class opens with this guard.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "833e4d260b5b2d8ee8983096aef8f1c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "833e4d260b5b2d8ee8983096aef8f1c7", new Class[0], Void.TYPE);
            return;
        }
        // A new EventInfo is built on each call, so no event object is shared between calls.
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.PAGE_VIEW;
        // This literal is the result page id. Each result-page method in this class repeats it, so
        // renaming the page means changing every copy.
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * Passes the caller's map straight to updateTag under the "travel" tag, with no null check and
     * no wrapping. The nested page-id shape that the other tag methods build must come from the
     * caller here.
     */
    public static void uploadTravelTags(Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "d6ede051590d647158e1cd5e4105947f", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "d6ede051590d647158e1cd5e4105947f", new Class[]{Map.class}, Void.TYPE);
        } else {
            travelChannel.updateTag("travel", map);
        }
    }

    /**
     * Records a click on a point of interest on the result page. The arguments are query id, poi
     * id, position and bid, and the bid is supplied by the caller rather than fixed. For example,
     * ("q1", "p9", 2, "b_x") sends bid b_x with labels poi_id=p9, query_id=q1 and position=2.
     */
    public static void trackPoiClick(String str, String str2, int i, String str3) {
        if (PatchProxy.isSupport(new Object[]{str, str2, Integer.valueOf(i), str3}, null, changeQuickRedirect, true, "c475f57a18577fdaea2cdea3d0227d68", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, Integer.valueOf(i), str3}, null, changeQuickRedirect, true, "c475f57a18577fdaea2cdea3d0227d68", new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = str3;
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        // Position is boxed into an Integer so the map holds objects. A null id is kept as a null
        // value, which HashMap allows.
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", str2);
        hashMap.put("query_id", str);
        hashMap.put("position", Integer.valueOf(i));
        eventInfo.val_lab = hashMap;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * Has the same arguments and labels as trackPoiClick but is named MODEL_VIEW, which is the
     * name every exposure method in this class uses.
     */
    public static void trackPoiExposure(String str, String str2, int i, String str3) {
        if (PatchProxy.isSupport(new Object[]{str, str2, Integer.valueOf(i), str3}, null, changeQuickRedirect, true, "431974642f590a0fa5eac40135b65788", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, Integer.valueOf(i), str3}, null, changeQuickRedirect, true, "431974642f590a0fa5eac40135b65788", new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = str3;
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", str2);
        hashMap.put("query_id", str);
        hashMap.put("position", Integer.valueOf(i));
        eventInfo.val_lab = hashMap;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * Records a click on a deal with a fixed bid. The arguments are query id, deal id and
     * position, so ("q1", "d5", 0) gives labels query_id=q1, deal_id=d5 and position=0.
     */
    public static void trackDealClick(String str, String str2, int i) {
        if (PatchProxy.isSupport(new Object[]{str, str2, Integer.valueOf(i)}, null, changeQuickRedirect, true, "a838a8a0d3344656ca60ab7ba8b0c9b2", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, Integer.valueOf(i)}, null, changeQuickRedirect, true, "a838a8a0d3344656ca60ab7ba8b0c9b2", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_7mwuqzr8";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        HashMap hashMap = new HashMap();
        hashMap.put("query_id", str);
        hashMap.put("deal_id", str2);
        hashMap.put("position", Integer.valueOf(i));
        eventInfo.val_lab = hashMap;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * The exposure counterpart of trackDealClick, using its own fixed bid and the same three
     * labels taken from the same argument order.
     */
    public static void trackDealExposure(String str, String str2, int i) {
        if (PatchProxy.isSupport(new Object[]{str, str2, Integer.valueOf(i)}, null, changeQuickRedirect, true, "36e714835ae765fc0d04981a2592655d", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, Integer.valueOf(i)}, null, changeQuickRedirect, true, "36e714835ae765fc0d04981a2592655d", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_ig0oy02h";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        HashMap hashMap = new HashMap();
        hashMap.put("deal_id", str2);
        hashMap.put("query_id", str);
        hashMap.put("position", Integer.valueOf(i));
        eventInfo.val_lab = hashMap;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * Records a click tied only to the query. The caller passes the bid as the second argument,
     * and the label map holds just query_id.
     */
    public static void trackQueryClick(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "4bab68a800b36374e0c1be8a0f6b6565", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "4bab68a800b36374e0c1be8a0f6b6565", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = str2;
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        HashMap hashMap = new HashMap();
        hashMap.put("query_id", str);
        eventInfo.val_lab = hashMap;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * Records a page view for the scenic list page. Its page id differs from the one used by the
     * result-page events above.
     */
    public static void trackScenicListPageView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3ee9ef05b2f57abc975136aba2e419ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3ee9ef05b2f57abc975136aba2e419ea", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.PAGE_VIEW;
        // This is the scenic list page id, which trackScenicListExposure and trackScenicListClick
        // also use.
        eventInfo.val_cid = "channelsearchresultsceniclist_travel_scenicticket";
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * The argument order here is query id, position, then poi id. Here poi_id is stored as a boxed
     * Integer, whereas the result-page methods store it as a String.
     */
    public static void trackScenicListExposure(String str, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, null, changeQuickRedirect, true, "66708cd412ff73c194adeb00f721d477", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, null, changeQuickRedirect, true, "66708cd412ff73c194adeb00f721d477", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_cid = "channelsearchresultsceniclist_travel_scenicticket";
        eventInfo.val_bid = "b_ud7098fy";
        HashMap hashMap = new HashMap();
        hashMap.put("query_id", str);
        hashMap.put("position", Integer.valueOf(i));
        hashMap.put("poi_id", Integer.valueOf(i2));
        eventInfo.val_lab = hashMap;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * Works in two steps. First it sets a tag keyed by the scenic list page id holding the bid,
     * query id and poi id. Then it writes a click event with the same bid and the query and poi
     * labels.
     */
    public static void trackScenicListClick(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, Integer.valueOf(i)}, null, changeQuickRedirect, true, "59c5b922e7ba534fd43de2e635d864ef", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i)}, null, changeQuickRedirect, true, "59c5b922e7ba534fd43de2e635d864ef", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("bid", "b_fnpbu7do");
        hashMap.put("query_id", str);
        hashMap.put("poi_id", Integer.valueOf(i));
        HashMap hashMap2 = new HashMap();
        // Unlike updateCellTag and the guide-book tags, which key by the result page id, this
        // inner map is keyed by the scenic list page id.
        hashMap2.put("channelsearchresultsceniclist_travel_scenicticket", hashMap);
        // Fetches the channel by name instead of reading travelChannel, so this line does not rely
        // on the static initializer having set the field.
        Statistics.getChannel("travel").updateTag("travel", hashMap2);
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_cid = "channelsearchresultsceniclist_travel_scenicticket";
        eventInfo.val_bid = "b_fnpbu7do";
        HashMap hashMap3 = new HashMap();
        hashMap3.put("query_id", str);
        hashMap3.put("poi_id", Integer.valueOf(i));
        eventInfo.val_lab = hashMap3;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * Records the exposure of a result-page cell. The arguments are query id, item id as a long
     * and cell type, stored as query_id, item_id (a boxed Long) and cell_type.
     */
    public static void trackCellExposure(String str, long j, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, new Long(j), str2}, null, changeQuickRedirect, true, "cbabcea22ba509ec6ec5fc39008116d4", 4611686018427387904L, new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Long(j), str2}, null, changeQuickRedirect, true, "cbabcea22ba509ec6ec5fc39008116d4", new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_tdjjx902";
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        eventInfo.nm = EventName.MODEL_VIEW;
        HashMap hashMap = new HashMap();
        hashMap.put("query_id", str);
        hashMap.put("cell_type", str2);
        hashMap.put("item_id", Long.valueOf(j));
        eventInfo.val_lab = hashMap;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * The click counterpart of trackCellExposure. Its bid is the same one that updateCellTag
     * writes into its tag.
     */
    public static void trackCellClick(String str, long j, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, new Long(j), str2}, null, changeQuickRedirect, true, "8b803dd6d716baa9e4b3b50839884385", 4611686018427387904L, new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Long(j), str2}, null, changeQuickRedirect, true, "8b803dd6d716baa9e4b3b50839884385", new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_ohm3bulc";
        eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
        eventInfo.nm = EventName.CLICK;
        HashMap hashMap = new HashMap();
        hashMap.put("query_id", str);
        hashMap.put("cell_type", str2);
        hashMap.put("item_id", Long.valueOf(j));
        eventInfo.val_lab = hashMap;
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * Builds a two-level map of result page id to {bid, query_id, cell_type, item_id} and hands it
     * to updateTag. For example, ("q1", 42L, "t1") yields
     * {channelsearchresult_travel_scenicticket={bid=b_ohm3bulc, query_id=q1, cell_type=t1,
     * item_id=42}}.
     */
    public static void updateCellTag(String str, long j, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, new Long(j), str2}, null, changeQuickRedirect, true, "9bc50add8d7da7d4b960ab9d0ef32889", 4611686018427387904L, new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Long(j), str2}, null, changeQuickRedirect, true, "9bc50add8d7da7d4b960ab9d0ef32889", new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("bid", "b_ohm3bulc");
        hashMap.put("query_id", str);
        hashMap.put("cell_type", str2);
        hashMap.put("item_id", Long.valueOf(j));
        HashMap hashMap2 = new HashMap();
        hashMap2.put("channelsearchresult_travel_scenicticket", hashMap);
        travelChannel.updateTag("travel", hashMap2);
    }

    /**
     * Sets the search-list tag with the given query id and a position that is always 0.
     */
    public static void updateSearchListTag(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "8084a66b03745e46c1e907b8dd085c72", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "8084a66b03745e46c1e907b8dd085c72", new Class[]{String.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("query_id", str);
        // The value is autoboxed to Integer 0. For the same key, updateGuideBookSearchListTag uses
        // the item's thirdIndex and updateGuideBookCardSearchListTag uses -1.
        hashMap.put("position", 0);
        HashMap hashMap2 = new HashMap();
        // All three search-list tag methods write under this same key, each with its own position
        // value.
        hashMap2.put("scenicticket_search_list", hashMap);
        travelChannel.updateTag("travel", hashMap2);
    }

    /**
     * Records the exposure of a guide-book item and sends nothing when the item is null. The
     * BeeItemInfo fields map to labels as firstIndex to cell_type, secondIndex to item_id and
     * thirdIndex to position, while queryId and poiId keep their own names.
     */
    public static void trackGuideBookExposure(GuideBookBeeAction.BeeItemInfo beeItemInfo) {
        if (PatchProxy.isSupport(new Object[]{beeItemInfo}, null, changeQuickRedirect, true, "96c21806033f0dda42784d6d4b112df5", 4611686018427387904L, new Class[]{GuideBookBeeAction.BeeItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{beeItemInfo}, null, changeQuickRedirect, true, "96c21806033f0dda42784d6d4b112df5", new Class[]{GuideBookBeeAction.BeeItemInfo.class}, Void.TYPE);
        } else if (beeItemInfo != null) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "b_tjei49bf";
            eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
            eventInfo.nm = EventName.MODEL_VIEW;
            HashMap hashMap = new HashMap();
            hashMap.put("query_id", beeItemInfo.queryId);
            hashMap.put("cell_type", beeItemInfo.firstIndex);
            hashMap.put("poi_id", beeItemInfo.poiId);
            hashMap.put("item_id", beeItemInfo.secondIndex);
            hashMap.put("position", beeItemInfo.thirdIndex);
            eventInfo.val_lab = hashMap;
            travelChannel.writeEvent(eventInfo);
        }
    }

    /**
     * The click counterpart of trackGuideBookExposure, with the same label mapping and the same
     * null skip. Its bid matches the one that updateGuideBookTag stores.
     */
    public static void trackGuideBookClick(GuideBookBeeAction.BeeItemInfo beeItemInfo) {
        if (PatchProxy.isSupport(new Object[]{beeItemInfo}, null, changeQuickRedirect, true, "f6c5023b31683bbf913c6534fc5a66f2", 4611686018427387904L, new Class[]{GuideBookBeeAction.BeeItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{beeItemInfo}, null, changeQuickRedirect, true, "f6c5023b31683bbf913c6534fc5a66f2", new Class[]{GuideBookBeeAction.BeeItemInfo.class}, Void.TYPE);
        } else if (beeItemInfo != null) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "b_v1xjrlf1";
            eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
            eventInfo.nm = EventName.CLICK;
            HashMap hashMap = new HashMap();
            hashMap.put("query_id", beeItemInfo.queryId);
            hashMap.put("cell_type", beeItemInfo.firstIndex);
            hashMap.put("poi_id", beeItemInfo.poiId);
            hashMap.put("item_id", beeItemInfo.secondIndex);
            hashMap.put("position", beeItemInfo.thirdIndex);
            eventInfo.val_lab = hashMap;
            travelChannel.writeEvent(eventInfo);
        }
    }

    /**
     * Uses the guide-book label mapping plus the click bid, nests the result under the result page
     * id and sends it with updateTag. It does nothing for a null item.
     */
    public static void updateGuideBookTag(GuideBookBeeAction.BeeItemInfo beeItemInfo) {
        if (PatchProxy.isSupport(new Object[]{beeItemInfo}, null, changeQuickRedirect, true, "1568761e09e678ebdbcea397a95e3103", 4611686018427387904L, new Class[]{GuideBookBeeAction.BeeItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{beeItemInfo}, null, changeQuickRedirect, true, "1568761e09e678ebdbcea397a95e3103", new Class[]{GuideBookBeeAction.BeeItemInfo.class}, Void.TYPE);
        } else if (beeItemInfo != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("bid", "b_v1xjrlf1");
            hashMap.put("query_id", beeItemInfo.queryId);
            hashMap.put("cell_type", beeItemInfo.firstIndex);
            hashMap.put("poi_id", beeItemInfo.poiId);
            hashMap.put("item_id", beeItemInfo.secondIndex);
            hashMap.put("position", beeItemInfo.thirdIndex);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("channelsearchresult_travel_scenicticket", hashMap);
            travelChannel.updateTag("travel", hashMap2);
        }
    }

    /**
     * Sets the search-list tag from the item's queryId and thirdIndex. It matches
     * updateSearchListTag except that the item's position replaces the fixed 0.
     */
    public static void updateGuideBookSearchListTag(GuideBookBeeAction.BeeItemInfo beeItemInfo) {
        if (PatchProxy.isSupport(new Object[]{beeItemInfo}, null, changeQuickRedirect, true, "81b0b27dd4e66bdca08dcd7c7b3522d6", 4611686018427387904L, new Class[]{GuideBookBeeAction.BeeItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{beeItemInfo}, null, changeQuickRedirect, true, "81b0b27dd4e66bdca08dcd7c7b3522d6", new Class[]{GuideBookBeeAction.BeeItemInfo.class}, Void.TYPE);
        } else if (beeItemInfo != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("query_id", beeItemInfo.queryId);
            hashMap.put("position", beeItemInfo.thirdIndex);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("scenicticket_search_list", hashMap);
            travelChannel.updateTag("travel", hashMap2);
        }
    }

    /**
     * Records a click on the guide-book card from a GuideBookMoreInfo. The labels hold only
     * queryId and poiId, and a null argument sends nothing.
     */
    public static void trackGuideBookCardClick(GuideBookMoreAction.GuideBookMoreInfo guideBookMoreInfo) {
        if (PatchProxy.isSupport(new Object[]{guideBookMoreInfo}, null, changeQuickRedirect, true, "2c3f4d6b4a0d2d0f130ce569e40e62d9", 4611686018427387904L, new Class[]{GuideBookMoreAction.GuideBookMoreInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guideBookMoreInfo}, null, changeQuickRedirect, true, "2c3f4d6b4a0d2d0f130ce569e40e62d9", new Class[]{GuideBookMoreAction.GuideBookMoreInfo.class}, Void.TYPE);
        } else if (guideBookMoreInfo != null) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "b_way2cjms";
            eventInfo.val_cid = "channelsearchresult_travel_scenicticket";
            eventInfo.nm = EventName.CLICK;
            HashMap hashMap = new HashMap();
            hashMap.put("query_id", guideBookMoreInfo.queryId);
            hashMap.put("poi_id", guideBookMoreInfo.poiId);
            eventInfo.val_lab = hashMap;
            travelChannel.writeEvent(eventInfo);
        }
    }

    /**
     * The tag counterpart of trackGuideBookCardClick. It nests the same bid, query id and poi id
     * under the result page id and skips null input.
     */
    public static void updateGuideBookCardTag(GuideBookMoreAction.GuideBookMoreInfo guideBookMoreInfo) {
        if (PatchProxy.isSupport(new Object[]{guideBookMoreInfo}, null, changeQuickRedirect, true, "12bf0b05a475d25781be68ed109d6deb", 4611686018427387904L, new Class[]{GuideBookMoreAction.GuideBookMoreInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guideBookMoreInfo}, null, changeQuickRedirect, true, "12bf0b05a475d25781be68ed109d6deb", new Class[]{GuideBookMoreAction.GuideBookMoreInfo.class}, Void.TYPE);
        } else if (guideBookMoreInfo != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("bid", "b_way2cjms");
            hashMap.put("query_id", guideBookMoreInfo.queryId);
            hashMap.put("poi_id", guideBookMoreInfo.poiId);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("channelsearchresult_travel_scenicticket", hashMap);
            travelChannel.updateTag("travel", hashMap2);
        }
    }

    /**
     * Sets the search-list tag for the guide-book card with position fixed at -1 rather than a
     * list index, and skips null input.
     */
    public static void updateGuideBookCardSearchListTag(GuideBookMoreAction.GuideBookMoreInfo guideBookMoreInfo) {
        if (PatchProxy.isSupport(new Object[]{guideBookMoreInfo}, null, changeQuickRedirect, true, "2abd78d950aac906688a46d59788e4bb", 4611686018427387904L, new Class[]{GuideBookMoreAction.GuideBookMoreInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guideBookMoreInfo}, null, changeQuickRedirect, true, "2abd78d950aac906688a46d59788e4bb", new Class[]{GuideBookMoreAction.GuideBookMoreInfo.class}, Void.TYPE);
        } else if (guideBookMoreInfo != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("query_id", guideBookMoreInfo.queryId);
            hashMap.put("position", -1);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("scenicticket_search_list", hashMap);
            travelChannel.updateTag("travel", hashMap2);
        }
    }
}
