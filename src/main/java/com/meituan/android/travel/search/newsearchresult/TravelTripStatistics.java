/*
 * Sends analytics events for the search result page. Every method sets the cid
 * "channelsearchresult_travel_zby" on a new MgeEventBuilder, adds labels, sets an event name and
 * sends it, so calls share no builder or map. trackCellClick, trackItemClick and trackPoiClick
 * first push a map keyed by that cid into the "travel" statistics channel with updateTag.
 * trackItemClick and trackPoiClick also commit a StatEvent under "zby_search_list" before the
 * event goes out.
 */
package com.meituan.android.travel.search.newsearchresult;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.utils.StatEvent;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class TravelTripStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelTripStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bcf1635724e39b211830f54358c0d47", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bcf1635724e39b211830f54358c0d47", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sent as a PAGE_VIEW with no bid and has_result set to "1" or "0". The fragment passes true
     * for non-empty data and false for empty or unrecognised emissions, and never calls this for
     * errors.
     */
    public static void trackSearchResult(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6e4217314d950aa14b440f95b4448ea9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6e4217314d950aa14b440f95b4448ea9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        MgeEventBuilder builder = new MgeEventBuilder();
        builder.valCid = "channelsearchresult_travel_zby";
        MgeEventBuilder event = builder.addLabel("has_result", z ? "1" : "0");
        event.eventName = EventName.PAGE_VIEW;
        event.send();
    }

    /**
     * Here true means "city" and false means "poi". For example, trackCellView(true, 42) sends a
     * MODEL_VIEW with cell_type "city" and item_id 42 under bid b_jv4enoho.
     */
    public static void trackCellView(boolean z, long j) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Long(j)}, null, changeQuickRedirect, true, "a11d30160db1fabf7b342fd861b4b9f8", 4611686018427387904L, new Class[]{Boolean.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Long(j)}, null, changeQuickRedirect, true, "a11d30160db1fabf7b342fd861b4b9f8", new Class[]{Boolean.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        MgeEventBuilder builder = new MgeEventBuilder();
        builder.valCid = "channelsearchresult_travel_zby";
        builder.valBid = "b_jv4enoho";
        MgeEventBuilder event = builder.addLabel("cell_type", z ? "city" : "poi").addLabel("item_id", Long.valueOf(j));
        event.eventName = EventName.MODEL_VIEW;
        event.send();
    }

    public static void trackCellClick(boolean z, long j) {
        // The default "poi" is assigned before the patch check but is used only after it; true
        // switches the type to "city".
        String str = "poi";
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Long(j)}, null, changeQuickRedirect, true, "9a8d9aa4a709cdc945c18257c31b4c7c", 4611686018427387904L, new Class[]{Boolean.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Long(j)}, null, changeQuickRedirect, true, "9a8d9aa4a709cdc945c18257c31b4c7c", new Class[]{Boolean.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (z) {
            str = "city";
        }
        // The tag nests a second map under the cid key, holding bid, cell_type and item_id, the
        // same values the CLICK event below carries as bid and labels.
        HashMap hashMap = new HashMap();
        Map hashMap2 = new HashMap();
        hashMap.put("channelsearchresult_travel_zby", hashMap2);
        hashMap2.put("bid", "b_6hactww0");
        hashMap2.put("cell_type", str);
        hashMap2.put("item_id", Long.valueOf(j));
        Statistics.getChannel("travel").updateTag("travel", hashMap);
        MgeEventBuilder builder = new MgeEventBuilder();
        builder.valCid = "channelsearchresult_travel_zby";
        builder.valBid = "b_6hactww0";
        MgeEventBuilder event = builder.addLabel("cell_type", str).addLabel("item_id", Long.valueOf(j));
        event.eventName = EventName.CLICK;
        event.send();
    }

    /**
     * Unlike the cell methods, true here means "poi" and false means "deal". For example,
     * trackItemView(false, "7", 3, p, q, m) sends cell_type "deal", item_id "7", position 3,
     * poi_id p, query_id q and mstt_id m.
     */
    public static void trackItemView(boolean z, String str, int i, String str2, String str3, String str4) {
        String str5 = "poi";
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str, Integer.valueOf(i), str2, str3, str4}, null, changeQuickRedirect, true, "f03959a9f7ba400b5d482df3b0ca24c1", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str, Integer.valueOf(i), str2, str3, str4}, null, changeQuickRedirect, true, "f03959a9f7ba400b5d482df3b0ca24c1", new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (!z) {
            str5 = "deal";
        }
        MgeEventBuilder builder = new MgeEventBuilder();
        builder.valCid = "channelsearchresult_travel_zby";
        builder.valBid = "b_3kpm43jv";
        MgeEventBuilder event = builder.addLabel("cell_type", str5).addLabel("item_id", str).addLabel("position", Integer.valueOf(i)).addLabel("poi_id", str2).addLabel("query_id", str3).addLabel("mstt_id", str4);
        event.eventName = EventName.MODEL_VIEW;
        event.send();
    }

    /**
     * The inputs are split across three outputs in order: a StatEvent with the position, query_id
     * and mstt_id; a channel tag with bid, cell_type, item_id, position and poi_id; then a CLICK
     * event labelled only with cell_type, item_id and position.
     */
    public static void trackItemClick(boolean z, String str, int i, String str2, String str3, String str4) {
        String str5 = "poi";
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str, Integer.valueOf(i), str2, str3, str4}, null, changeQuickRedirect, true, "96bdb42d72fc59775265eaee8bf1ab2d", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str, Integer.valueOf(i), str2, str3, str4}, null, changeQuickRedirect, true, "96bdb42d72fc59775265eaee8bf1ab2d", new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (!z) {
            str5 = "deal";
        }
        HashMap hashMap = new HashMap();
        hashMap.put("postion_id", Integer.valueOf(i));
        hashMap.put("query_id", str3);
        hashMap.put("mstt_id", str4);
        new StatEvent().putParam("zby_search_list", hashMap).commit();
        Map hashMap2 = new HashMap();
        Map hashMap3 = new HashMap();
        hashMap2.put("channelsearchresult_travel_zby", hashMap3);
        hashMap3.put("bid", "b_u23cevju");
        hashMap3.put("cell_type", str5);
        hashMap3.put("item_id", str);
        hashMap3.put("position", Integer.valueOf(i));
        hashMap3.put("poi_id", str2);
        Statistics.getChannel("travel").updateTag("travel", hashMap2);
        MgeEventBuilder builder = new MgeEventBuilder();
        builder.valCid = "channelsearchresult_travel_zby";
        builder.valBid = "b_u23cevju";
        MgeEventBuilder event = builder.addLabel("cell_type", str5).addLabel("item_id", str).addLabel("position", Integer.valueOf(i));
        event.eventName = EventName.CLICK;
        event.send();
    }

    /**
     * true gives "poi" and false gives "deal". str goes only into the channel tag as poi_id, str2
     * and str3 go only into the StatEvent, and the CLICK event under bid b_uy62bdsn carries just
     * cell_type.
     */
    public static void trackPoiClick(boolean z, String str, String str2, String str3) {
        String str4 = "poi";
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str, str2, str3}, null, changeQuickRedirect, true, "9da8d42d8158824df98db3dfc835422c", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str, str2, str3}, null, changeQuickRedirect, true, "9da8d42d8158824df98db3dfc835422c", new Class[]{Boolean.TYPE, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (!z) {
            str4 = "deal";
        }
        HashMap hashMap = new HashMap();
        hashMap.put("query_id", str2);
        hashMap.put("mstt_id", str3);
        new StatEvent().putParam("zby_search_list", hashMap).commit();
        Map hashMap2 = new HashMap();
        Map hashMap3 = new HashMap();
        hashMap2.put("channelsearchresult_travel_zby", hashMap3);
        hashMap3.put("bid", "b_uy62bdsn");
        hashMap3.put("cell_type", str4);
        hashMap3.put("poi_id", str);
        Statistics.getChannel("travel").updateTag("travel", hashMap2);
        MgeEventBuilder builder = new MgeEventBuilder();
        builder.valCid = "channelsearchresult_travel_zby";
        builder.valBid = "b_uy62bdsn";
        MgeEventBuilder event = builder.addLabel("cell_type", str4);
        event.eventName = EventName.CLICK;
        event.send();
    }
}
