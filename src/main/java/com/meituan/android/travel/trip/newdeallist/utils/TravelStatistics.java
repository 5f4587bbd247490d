/*
 * Sends analytics events for a travel deal list through the statistics channel named "travel",
 * which is fetched once in the static initializer. Each of the four send methods maps a category
 * id of 87 or 20126 to a bid. It drops the event when the bid, the index, or the deal id or type
 * is empty, then builds a lab map and passes it to writeEvent. The two click methods first store
 * the same item as a tag under "poilist_travel_all" through updateTags, so the tag step runs
 * before their click event. Every event uses the cid "poilist_travel_all".
 */
package com.meituan.android.travel.trip.newdeallist.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class TravelStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by writeEvent and updateTags. It is assigned only in the static initializer, which
     * the JVM runs before any static method of this class.
     */
    private static Channel channel;

    static {
        // Every method in these files follows the same pattern: when changeQuickRedirect supplies a
        // replacement, PatchProxy runs it and the method's own body is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6436b19132eb6b13488cebfc8b4a1ff0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6436b19132eb6b13488cebfc8b4a1ff0", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Holds no instance state, since every other member of this class is static.
     */
    public TravelStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a08f80265c2a4af63c0df7844502ee8c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a08f80265c2a4af63c0df7844502ee8c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds one EventInfo from the cid, bid and event name and writes it to the "travel" channel.
     * A null lab leaves val_lab at whatever EventInfo sets by itself. cid and bid are copied
     * without checks, so the send methods below filter out empty values before calling.
     */
    public static void writeEvent(@NonNull EventName eventName, @NonNull String cid, @NonNull String bid, Map<String, Object> lab) {
        if (PatchProxy.isSupport(new Object[]{eventName, cid, bid, lab}, null, changeQuickRedirect, true, "c3b7fac2155303c7243290bafc229803", 4611686018427387904L, new Class[]{EventName.class, String.class, String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventName, cid, bid, lab}, null, changeQuickRedirect, true, "c3b7fac2155303c7243290bafc229803", new Class[]{EventName.class, String.class, String.class, Map.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_cid = cid;
        eventInfo.val_bid = bid;
        eventInfo.nm = eventName;
        if (lab != null) {
            eventInfo.val_lab = lab;
        }
        channel.writeEvent(eventInfo);
    }

    public static void updateTags(Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "783b8b8897ce94efc6698c677c2fafde", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "783b8b8897ce94efc6698c677c2fafde", new Class[]{Map.class}, Void.TYPE);
        } else {
            // The whole map is passed under the "travel" tag key, the same name the channel was
            // fetched with.
            channel.updateTag("travel", map);
        }
    }

    public static void sendModelView(long categoryId, String dealId, String index) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), dealId, index}, null, changeQuickRedirect, true, "b5158b8f3c8b5071cd7a0e03dda6c85a", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryId), dealId, index}, null, changeQuickRedirect, true, "b5158b8f3c8b5071cd7a0e03dda6c85a", new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        // A category id of 0 or below, or any id other than 87 or 20126, gives a null bid, and the
        // check below turns that into an early return. Example: categoryId 87 picks the first bid,
        // 20126 picks the second, and 5 gives null, so nothing is sent.
        String bid = categoryId > 0 ? categoryId == 87 ? "b_gacn35f7" : categoryId == 20126 ? "b_tvwnp4by" : null : null;
        // TextUtils.isEmpty treats null and "" alike, so a missing deal id or index drops the view
        // event without any error.
        if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(dealId) || TextUtils.isEmpty(index)) {
            return;
        }
        // Example: dealId "42" and index "3" give lab {dealid=42, index=3}, which is sent as a
        // MODEL_VIEW event with the chosen bid.
        HashMap lab = new HashMap();
        lab.put("dealid", dealId);
        lab.put("index", index);
        writeEvent(EventName.MODEL_VIEW, "poilist_travel_all", bid, lab);
    }

    public static void sendClick(long categoryId, String dealId, String index) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), dealId, index}, null, changeQuickRedirect, true, "2c8454c6c61d7be59989bfa1afff0600", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryId), dealId, index}, null, changeQuickRedirect, true, "2c8454c6c61d7be59989bfa1afff0600", new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        // Uses the same category rule as sendModelView but with the click bids, so ids of 0 or
        // below also give null.
        String bid = categoryId > 0 ? categoryId == 87 ? "b_8qorgqwk" : categoryId == 20126 ? "b_d1b6sgfr" : null : null;
        // Store the clicked item as a tag of the list page before sending the click event
        if (PatchProxy.isSupport(new Object[]{bid, dealId, index}, null, changeQuickRedirect, true, "0f2ec72d2628f3c19a8e8aa6ab666fdf", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, dealId, index}, null, changeQuickRedirect, true, "0f2ec72d2628f3c19a8e8aa6ab666fdf", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(dealId) || TextUtils.isEmpty(index)) {
        } else {
            // Reached only when all three values are non-empty. It builds the nested map
            // {poilist_travel_all={dealid, index, bid}} for updateTags.
            HashMap tags = new HashMap();
            HashMap tag = new HashMap();
            tag.put("dealid", dealId);
            tag.put("index", index);
            tag.put("bid", bid);
            tags.put("poilist_travel_all", tag);
            updateTags(tags);
        }
        // The emptiness check is repeated here because the tag block above does not return. It
        // also covers the case where the patch branch replaced the tag step and the values were
        // never checked.
        if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(dealId) || TextUtils.isEmpty(index)) {
            return;
        }
        // The event lab carries only dealid and index; the bid is set on the EventInfo itself, not
        // in the lab.
        HashMap lab = new HashMap();
        lab.put("dealid", dealId);
        lab.put("index", index);
        writeEvent(EventName.CLICK, "poilist_travel_all", bid, lab);
    }

    public static void sendModelViewByType(long categoryId, String index, String type) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), index, type}, null, changeQuickRedirect, true, "eb2a2207fe93b9a9bfdb6bb11f288290", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryId), index, type}, null, changeQuickRedirect, true, "eb2a2207fe93b9a9bfdb6bb11f288290", new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        // There is no categoryId > 0 test here, but only 87 and 20126 set a bid, so non-positive
        // ids still leave bid null and send nothing.
        String bid = null;
        if (categoryId == 87) {
            bid = "b_9bcijbpa";
        } else if (categoryId == 20126) {
            bid = "b_7167rv41";
        }
        // Here type replaces the deal id as a required value. Example: category 20126 with index
        // "0" and type "hot" sends lab {type=hot, index=0}.
        if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(index) || TextUtils.isEmpty(type)) {
            return;
        }
        HashMap lab = new HashMap();
        lab.put("type", type);
        lab.put("index", index);
        writeEvent(EventName.MODEL_VIEW, "poilist_travel_all", bid, lab);
    }

    public static void sendClickByType(long categoryId, String index, String type) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), index, type}, null, changeQuickRedirect, true, "e0abf68045eb483cbbc4e01837bd0424", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryId), index, type}, null, changeQuickRedirect, true, "e0abf68045eb483cbbc4e01837bd0424", new Class[]{Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        // Same category mapping in ternary form, with its own pair of click bids for type-based
        // items.
        String bid = categoryId == 87 ? "b_upq5nsuw" : categoryId == 20126 ? "b_1qyiysmw" : null;
        // Store the clicked item as a tag of the list page before sending the click event
        if (PatchProxy.isSupport(new Object[]{bid, index, type}, null, changeQuickRedirect, true, "188a5a025783a8871503011fa4b2a344", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, index, type}, null, changeQuickRedirect, true, "188a5a025783a8871503011fa4b2a344", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(index) || TextUtils.isEmpty(type)) {
        } else {
            // Mirrors the tag map in sendClick, with type stored in place of dealid.
            HashMap tags = new HashMap();
            HashMap tag = new HashMap();
            tag.put("type", type);
            tag.put("index", index);
            tag.put("bid", bid);
            tags.put("poilist_travel_all", tag);
            updateTags(tags);
        }
        // As in sendClick, an empty bid, index or type drops both the tag and the event.
        if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(index) || TextUtils.isEmpty(type)) {
            return;
        }
        HashMap lab = new HashMap();
        lab.put("type", type);
        lab.put("index", index);
        writeEvent(EventName.CLICK, "poilist_travel_all", bid, lab);
    }
}
