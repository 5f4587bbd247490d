/*
 * Sends statistics events for the trip deal and poi lists. Each public method puts the row, tab or
 * city details and the category id into a label map, then passes the map with an event type and a
 * bid through send. send adds this page's cid and hands the event to the new list's tracker. The
 * two exposure methods send nothing for an empty id string; the others always send.
 */
package com.meituan.android.travel.trip.list;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics of the trip deal and poi lists: clicks on rows, tabs and the departure city, and the
 * ids of the rows shown. Each goes as one event of the list's page.
 */
public final class TripListTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This page cid is attached to every event sent through this class.
     */
    static final String CID = "poilist_travel_all";

    /**
     * Holds only static methods and is never instantiated.
     */
    private TripListTracker() {
    }

    static void send(EventName name, String bid, Map<String, Object> lab) {
        com.meituan.android.travel.trip.newlist.utils.TripListTracker.sendEvent(name, CID, bid, lab);
    }

    /**
     * position goes in as the index label, and dealId and cateId are put in as given, null
     * included.
     */
    public static void trackDealClick(int position, String dealId, String cateId) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("index", position);
        lab.put("deal_id", dealId);
        lab.put("cate_id", cateId);
        send(EventName.CLICK, "deal_click", lab);
    }

    /** The deal ids shown; nothing when there are none. */
    public static void trackExposure(String dealIds, String cateId) {
        if (TextUtils.isEmpty(dealIds)) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        // dealIds is one comma-joined string, the form DealListAdapter collects, so one event
        // covers all the rows shown.
        lab.put("deal_id", dealIds);
        lab.put("cate_id", cateId);
        send(EventName.MODEL_VIEW, "deal_view", lab);
    }

    /** The poi ids and their stids shown; nothing when there are none. */
    public static void reportExposure(String poiIds, String stids, String cateId) {
        if (TextUtils.isEmpty(poiIds)) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        lab.put("poi_id", poiIds);
        // stids goes beside poiIds as a parallel comma-joined string and is not checked for
        // emptiness.
        lab.put("stid", stids);
        lab.put("cate_id", cateId);
        send(EventName.MODEL_VIEW, "poi_view", lab);
    }

    public static void reportClick(int position, long poiId, boolean recommended, String cateId) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("index", position);
        lab.put("poi_id", poiId);
        lab.put("recommend", recommended);
        lab.put("cate_id", cateId);
        send(EventName.CLICK, "poi_click", lab);
    }

    public static void trackTabClick(String tabId, String cateId) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("tab_id", tabId);
        lab.put("cate_id", cateId);
        send(EventName.CLICK, "tab_click", lab);
    }

    /**
     * context is not read here, and the tab name is sent under the title label.
     */
    public static void trackTabName(Context context, String cateId, String tabName) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("cate_id", cateId);
        lab.put("title", tabName);
        send(EventName.CLICK, "tab_name", lab);
    }

    public static void trackFromCityClick(String pageInfoKey, String cityName) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("page", pageInfoKey);
        lab.put("city_name", cityName);
        send(EventName.CLICK, "from_city_click", lab);
    }
}
