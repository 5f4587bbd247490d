/*
 * Builds and sends analytics for the travel list screen through one statistics channel, obtained
 * once in the static initializer. Click events for categories and list items go through sendEvent,
 * which wraps a cid, bid and label map into an EventInfo; updatePoiTag puts the same item data on
 * the channel as a tag instead. List exposure works in three stages over shared static strings:
 * appendPoiIds and appendDealId grow comma-separated id lists as items are shown, trackPoiListView
 * and trackDealListView write one view event holding the whole list, and the clear methods reset
 * the lists. Each method first asks PatchProxy whether a redirect is registered in
 * changeQuickRedirect and, if so, hands the call to it and skips its own body.
 */
package com.meituan.android.travel.trip.newlist.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiBean;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class TripListTracker {

    /**
     * Passed to every PatchProxy.isSupport check; when that check returns true, accessDispatch
     * runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Channel named "travel", fetched once in the static block and used by every event write and
     * tag update below.
     */
    private static Channel travelChannel;
    // Comma-separated ids collected for the list view events
    public static String poiIds;
    /**
     * Subset of poiIds: only items whose travel POI has a recommend booth string or booth object,
     * kept in the same comma-separated form.
     */
    public static String filiationPoiIds;
    /**
     * Comma-separated deal ids grown by appendDealId and read by trackDealListView.
     */
    public static String dealIds;

    static {
        // Starting the three id strings at empty rather than null lets the append methods call
        // length() and concatenate without null checks.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5bb50ec8bdaae1e2b7e17b1bc042bb9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5bb50ec8bdaae1e2b7e17b1bc042bb9c", new Class[0], Void.TYPE);
        } else {
            travelChannel = Statistics.getChannel("travel");
            poiIds = "";
            filiationPoiIds = "";
            dealIds = "";
        }
    }

    /**
     * Empties poiIds only; filiationPoiIds keeps its ids until clearFiliationPoiIds runs, so fully
     * resetting the POI list takes both calls.
     */
    public static void clearPoiIds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f90d8bc2a8e7cba03a3463dcc75768f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f90d8bc2a8e7cba03a3463dcc75768f7", new Class[0], Void.TYPE);
        } else {
            poiIds = "";
        }
    }

    public static void clearFiliationPoiIds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "024990a3e6e913bcea37837cb57d6f37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "024990a3e6e913bcea37837cb57d6f37", new Class[0], Void.TYPE);
        } else {
            filiationPoiIds = "";
        }
    }

    /**
     * Resets the deal list so the next trackDealListView reports only deals appended after this
     * call.
     */
    public static void clearDealIds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d7e588a7e7d6a7254c9d0249eae3c0bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d7e588a7e7d6a7254c9d0249eae3c0bf", new Class[0], Void.TYPE);
        } else {
            dealIds = "";
        }
    }

    /**
     * Holds no state; every member of the class is static.
     */
    public TripListTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e558bf368566322eb7d6600ebcf2ab0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e558bf368566322eb7d6600ebcf2ab0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Common writer for click events: copies event name, cid and bid into a new EventInfo and
     * writes it to travelChannel. A null label map is not assigned, leaving EventInfo's own
     * val_lab as it was.
     */
    public static void sendEvent(@NonNull EventName nm, @NonNull String val_cid, @NonNull String val_bid, Map<String, Object> val_lab) {
        if (PatchProxy.isSupport(new Object[]{nm, val_cid, val_bid, val_lab}, null, changeQuickRedirect, true, "f36bb7e45b482f31666baa7031f364d8", 4611686018427387904L, new Class[]{EventName.class, String.class, String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nm, val_cid, val_bid, val_lab}, null, changeQuickRedirect, true, "f36bb7e45b482f31666baa7031f364d8", new Class[]{EventName.class, String.class, String.class, Map.class}, Void.TYPE);
            return;
        }
        EventInfo info = new EventInfo();
        info.val_cid = val_cid;
        info.val_bid = val_bid;
        info.nm = nm;
        if (val_lab != null) {
            info.val_lab = val_lab;
        }
        travelChannel.writeEvent(info);
    }

    /**
     * Reports a category tab click with the parent's name and id as cate_name and cate_id and the
     * category's own name and id as type_name and type_id. A null category still sends the click,
     * with an empty label map.
     */
    public static void trackCategoryClick(TripListCategory category) {
        if (PatchProxy.isSupport(new Object[]{category}, null, changeQuickRedirect, true, "c2bb3c7b1038fc61d8c2ed22794a8d36", 4611686018427387904L, new Class[]{TripListCategory.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, null, changeQuickRedirect, true, "c2bb3c7b1038fc61d8c2ed22794a8d36", new Class[]{TripListCategory.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (category != null) {
            map.put("cate_name", category.parentName);
            map.put("cate_id", category.parentID);
            map.put("type_name", category.name);
            map.put("type_id", category.id);
        }
        // Category clicks and item clicks share the page cid "poilist_travel_all" but carry
        // different bids, which is what separates them.
        sendEvent(EventName.CLICK, "poilist_travel_all", "b_p7vhsj35", map);
    }

    /**
     * Reports a tap on a list item. A row can carry a POI bean, a scene, or both; when both are
     * set, the scene's global_id and type overwrite the bean's because they are put later, while
     * poi_id and cate_id each come from one source. The filter map is read through
     * TripListFilterUtils for the selected area, sort, ad check title and external title; the area
     * and sort results are read directly, which requires them to be non-null, while the two titles
     * and the category names are added only when non-null.
     */
    public static void trackPoiClick(ListPoiBean poiBean, ListPoiScene poiScene, Map<String, FilterItem> map, TripListCategory category, int position) {
        if (PatchProxy.isSupport(new Object[]{poiBean, poiScene, map, category, new Integer(position)}, null, changeQuickRedirect, true, "055061c78632a883c1e1fd214a59c82e", 4611686018427387904L, new Class[]{ListPoiBean.class, ListPoiScene.class, Map.class, TripListCategory.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiBean, poiScene, map, category, new Integer(position)}, null, changeQuickRedirect, true, "055061c78632a883c1e1fd214a59c82e", new Class[]{ListPoiBean.class, ListPoiScene.class, Map.class, TripListCategory.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Map<String, Object> map2 = new HashMap<>();
        if (poiBean != null) {
            map2.put("poi_id", poiBean.poiId);
            map2.put("global_id", poiBean.globalId);
            map2.put("type", poiBean.type);
        }
        if (poiScene != null) {
            map2.put("cate_id", poiScene.sceneId);
            map2.put("global_id", poiScene.globalId);
            map2.put("type", poiScene.type);
        }
        map2.put("postition", Integer.valueOf(position));
        TripListArea area = TripListFilterUtils.getSelectedArea(map);
        TravelSortAndStarBean sort_and_star = TripListFilterUtils.getSelectedSort(map);
        String check_title = TripListFilterUtils.getSelectedPoiAd(map);
        String title = TripListFilterUtils.getSelectedExternal(map);
        if (category != null) {
            if (category.parentName != null) {
                map2.put("cate_name", category.parentName);
            }
            if (category.name != null) {
                map2.put("type_name", category.name);
            }
        }
        map2.put("city_name", area.areaName);
        map2.put("sort_title", sort_and_star.name);
        if (check_title != null) {
            map2.put("check_title", check_title);
        }
        if (title != null) {
            map2.put("title", title);
        }
        // Uses the same bid that updatePoiTag stores under "bid", so the click event and the tag
        // carry matching identifiers.
        sendEvent(EventName.CLICK, "poilist_travel_all", "b_9v859b5z", map2);
    }

    /**
     * Builds the same label map as trackPoiClick but stores it as tag data instead of writing a
     * click event: the map gains a "bid" entry and is nested under the page cid
     * "poilist_travel_all" before travelChannel.updateTag files it under "travel".
     */
    public static void updatePoiTag(ListPoiBean poiBean, ListPoiScene poiScene, Map<String, FilterItem> map, TripListCategory category, int position) {
        if (PatchProxy.isSupport(new Object[]{poiBean, poiScene, map, category, new Integer(position)}, null, changeQuickRedirect, true, "0fffbc200c7ee96cbd28dc11f4ca0d32", 4611686018427387904L, new Class[]{ListPoiBean.class, ListPoiScene.class, Map.class, TripListCategory.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiBean, poiScene, map, category, new Integer(position)}, null, changeQuickRedirect, true, "0fffbc200c7ee96cbd28dc11f4ca0d32", new Class[]{ListPoiBean.class, ListPoiScene.class, Map.class, TripListCategory.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Map<String, Object> map2 = new HashMap<>();
        if (poiBean != null) {
            map2.put("poi_id", poiBean.poiId);
            map2.put("global_id", poiBean.globalId);
            map2.put("type", poiBean.type);
        }
        if (poiScene != null) {
            map2.put("cate_id", poiScene.sceneId);
            map2.put("global_id", poiScene.globalId);
            map2.put("type", poiScene.type);
        }
        map2.put("postition", Integer.valueOf(position));
        TripListArea area = TripListFilterUtils.getSelectedArea(map);
        TravelSortAndStarBean sort_and_star = TripListFilterUtils.getSelectedSort(map);
        String check_title = TripListFilterUtils.getSelectedPoiAd(map);
        String title = TripListFilterUtils.getSelectedExternal(map);
        if (category != null) {
            if (category.parentName != null) {
                map2.put("cate_name", category.parentName);
            }
            if (category.name != null) {
                map2.put("type_name", category.name);
            }
        }
        map2.put("city_name", area.areaName);
        map2.put("sort_title", sort_and_star.name);
        if (check_title != null) {
            map2.put("check_title", check_title);
        }
        if (title != null) {
            map2.put("title", title);
        }
        map2.put("bid", "b_9v859b5z");
        Map<String, Object> map3 = new HashMap<>();
        map3.put("poilist_travel_all", map2);
        // This inner step has its own redirect check, so the tag write can be dispatched elsewhere
        // separately from the map building above it.
        if (PatchProxy.isSupport(new Object[]{map3}, null, changeQuickRedirect, true, "a20d57005b8c9a9f745e861110e7e82e", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map3}, null, changeQuickRedirect, true, "a20d57005b8c9a9f745e861110e7e82e", new Class[]{Map.class}, Void.TYPE);
        } else {
            travelChannel.updateTag("travel", map3);
        }
    }

    /**
     * Writes one view event listing every POI id gathered since the last clear, with the booth
     * subset under filiation_poi and cid as the business cat_id. It sends nothing when both
     * strings are empty, and it does not reset them, so calling it twice without the clear methods
     * reports the same ids again.
     */
    public static void trackPoiListView(String cid) {
        if (PatchProxy.isSupport(new Object[]{cid}, null, changeQuickRedirect, true, "006ff4791501b70c3b5940edfdc5dd8a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid}, null, changeQuickRedirect, true, "006ff4791501b70c3b5940edfdc5dd8a", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(poiIds) || !TextUtils.isEmpty(filiationPoiIds)) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.element_id = "item";
            eventInfo.val_bid = "b_6M6tb";
            eventInfo.val_act = "item";
            // The anonymous map reads the static strings while it is being constructed, so the
            // label holds a snapshot; later appends build new strings and do not change an event
            // already built.
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("poi_id", TripListTracker.poiIds);
                    put("filiation_poi", TripListTracker.filiationPoiIds);
                }
            };
            BusinessInfo businessInfo = new BusinessInfo();
            businessInfo.custom = new HashMap<String, Object>() {
                {
                    put("list_type", "poi");
                }
            };
            // The list_type "poi" here versus "deal" in trackDealListView is what tells the two
            // view events apart, since both use element id "item" and bid b_6M6tb.
            businessInfo.cat_id = cid;
            eventInfo.val_val = businessInfo;
            eventInfo.event_type = "view";
            travelChannel.writeEvent(eventInfo);
        }
    }

    /**
     * Deal counterpart of trackPoiListView: sends dealIds as deal_id only when the string is
     * non-empty and leaves it for clearDealIds to reset.
     */
    public static void trackDealListView(String cid) {
        if (PatchProxy.isSupport(new Object[]{cid}, null, changeQuickRedirect, true, "21525295c3506efa2ebceb4d5da2e91d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid}, null, changeQuickRedirect, true, "21525295c3506efa2ebceb4d5da2e91d", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(dealIds)) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.element_id = "item";
            eventInfo.val_bid = "b_6M6tb";
            eventInfo.val_act = "item";
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("deal_id", TripListTracker.dealIds);
                }
            };
            BusinessInfo businessInfo = new BusinessInfo();
            businessInfo.custom = new HashMap<String, Object>() {
                {
                    put("list_type", "deal");
                }
            };
            businessInfo.cat_id = cid;
            eventInfo.val_val = businessInfo;
            eventInfo.event_type = "view";
            travelChannel.writeEvent(eventInfo);
        }
    }

    /**
     * Adds the travel POI's id to poiIds, prefixing a comma unless the string is empty, so ids 12
     * then 34 give "12,34". The same id also goes into filiationPoiIds when the POI has a
     * non-empty recommend booth string or a booth object. A null ShowPoi or travel POI is ignored,
     * and duplicates are not filtered, so passing the same POI twice appends its id twice.
     */
    public static void appendPoiIds(ShowPoi showPoi) {
        if (PatchProxy.isSupport(new Object[]{showPoi}, null, changeQuickRedirect, true, "6c8547ff921ce707e9d1cf9a45bf65a7", 4611686018427387904L, new Class[]{ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showPoi}, null, changeQuickRedirect, true, "6c8547ff921ce707e9d1cf9a45bf65a7", new Class[]{ShowPoi.class}, Void.TYPE);
        } else if (showPoi != null && showPoi.getTravelPoi() != null) {
            if (poiIds.length() != 0) {
                poiIds += ",";
            }
            poiIds += showPoi.getTravelPoi().getId();
            if (!TextUtils.isEmpty(showPoi.getTravelPoi().getRecommandBooth()) || showPoi.getTravelPoi().getPoiRecommendBoothVO() != null) {
                if (filiationPoiIds.length() != 0) {
                    filiationPoiIds += ",";
                }
                filiationPoiIds += showPoi.getTravelPoi().getId();
            }
        }
    }

    /**
     * Appends deal.id to dealIds with the same comma rule: starting from empty, 7 gives "7", then
     * 9 gives "7,9". A null bean or a bean without a deal is skipped.
     */
    public static void appendDealId(TravelDealBean travelDealBean) {
        if (PatchProxy.isSupport(new Object[]{travelDealBean}, null, changeQuickRedirect, true, "2364c5bf609b7ce4faa90bc0c2c67eed", 4611686018427387904L, new Class[]{TravelDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDealBean}, null, changeQuickRedirect, true, "2364c5bf609b7ce4faa90bc0c2c67eed", new Class[]{TravelDealBean.class}, Void.TYPE);
        } else if (travelDealBean != null && travelDealBean.deal != null) {
            if (dealIds.length() != 0) {
                dealIds += ",";
            }
            dealIds += travelDealBean.deal.id;
        }
    }
}
