/*
 * Reports list-page analytics to the statistics channel named "travel", both for type/index
 * entries and for deals. All five methods use the cid "c_fH26K". The four view and click reports
 * each build an EventInfo with a bid and a label map, then write it through the channel cached at
 * class load. The two tag methods instead push a map keyed by that cid into the channel's "travel"
 * tag. reportTypeIndexClick does both, updating the tag before it writes the click event.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class HotelTripTracker {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static initializer and used by every writeEvent call. It stays null if a
     * patch took over the initializer.
     */
    private static Channel channel;

    static {
        // Each method here starts with this PatchProxy guard. When a hot patch is registered in
        // changeQuickRedirect, accessDispatch runs the patched body and the code below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1ce26699aac109217799e61aec0ac33c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1ce26699aac109217799e61aec0ac33c", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Holds no state, since all reporting is static; the constructor only offers the patch hook.
     */
    public HotelTripTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f704580b5a809ba5bd9663cb39d41a41", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f704580b5a809ba5bd9663cb39d41a41", new Class[0], Void.TYPE);
        }
    }

    /**
     * Writes a MODEL_VIEW event. For example, type 1 and index 3 give the label map {type=1,
     * index=3}, with both values as boxed Integers.
     */
    public static void reportTypeIndexView(int type, int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), Integer.valueOf(index)}, null, changeQuickRedirect, true, "af165f2a0eef2d6ee1218057142db32d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), Integer.valueOf(index)}, null, changeQuickRedirect, true, "af165f2a0eef2d6ee1218057142db32d", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_cid = "c_fH26K";
        eventInfo.val_bid = "b_ynkg9hky";
        Map<String, Object> map = new HashMap<>();
        map.put("type", Integer.valueOf(type));
        map.put("index", Integer.valueOf(index));
        eventInfo.val_lab = map;
        channel.writeEvent(eventInfo);
    }

    /**
     * Click counterpart of reportTypeIndexView with its own bid. Before the event is written, it
     * also publishes the same type and index as a tag.
     */
    public static void reportTypeIndexClick(int type, int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), Integer.valueOf(index)}, null, changeQuickRedirect, true, "84166197bcd097ac960190796c971e60", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), Integer.valueOf(index)}, null, changeQuickRedirect, true, "84166197bcd097ac960190796c971e60", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The tag entry repeats the bid inside the map and is nested under the cid key, giving
        // {c_fH26K={type, index, bid}}.
        Map<String, Object> valLab = new HashMap<>();
        valLab.put("type", Integer.valueOf(type));
        valLab.put("index", Integer.valueOf(index));
        valLab.put("bid", "b_v98zfaww");
        Map<String, Object> valLabs = new HashMap<>();
        valLabs.put("c_fH26K", valLab);
        // Looks the channel up again by name instead of using the cached field. The tag update
        // comes before writeEvent in this method.
        Statistics.getChannel("travel").updateTag("travel", valLabs);
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_cid = "c_fH26K";
        eventInfo.val_bid = "b_v98zfaww";
        Map<String, Object> map = new HashMap<>();
        map.put("type", Integer.valueOf(type));
        map.put("index", Integer.valueOf(index));
        eventInfo.val_lab = map;
        channel.writeEvent(eventInfo);
    }

    /**
     * Deal impression event. The label stores the id string as given under "dealid", so a null id
     * becomes a null value in the HashMap. The index is boxed.
     */
    public static void reportDealView(String id, int index) {
        if (PatchProxy.isSupport(new Object[]{id, Integer.valueOf(index)}, null, changeQuickRedirect, true, "1161ddbd8160e57309ed6a1e26ba979b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, Integer.valueOf(index)}, null, changeQuickRedirect, true, "1161ddbd8160e57309ed6a1e26ba979b", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_8s3ghbt7";
        eventInfo.val_cid = "c_fH26K";
        eventInfo.nm = EventName.MODEL_VIEW;
        Map<String, Object> map = new HashMap<>();
        map.put("dealid", id);
        map.put("index", Integer.valueOf(index));
        eventInfo.val_lab = map;
        channel.writeEvent(eventInfo);
    }

    /**
     * Same label shape as reportDealView, but written as a click event with a different bid. It
     * does not touch the tag; updateDealTag does that on its own.
     */
    public static void reportDealClick(String id, int index) {
        if (PatchProxy.isSupport(new Object[]{id, Integer.valueOf(index)}, null, changeQuickRedirect, true, "01cfc8319b55888a284123a5ffba85bc", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, Integer.valueOf(index)}, null, changeQuickRedirect, true, "01cfc8319b55888a284123a5ffba85bc", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_tmo8smv4";
        eventInfo.val_cid = "c_fH26K";
        eventInfo.nm = EventName.CLICK;
        Map<String, Object> map = new HashMap<>();
        map.put("dealid", id);
        map.put("index", Integer.valueOf(index));
        eventInfo.val_lab = map;
        channel.writeEvent(eventInfo);
    }

    /**
     * Publishes only a tag, with no event, and reuses the bid of reportDealClick. For example, id
     * "42" and index 0 push {c_fH26K={bid, dealid=42, index=0}} into the "travel" tag.
     */
    public static void updateDealTag(String id, int index) {
        if (PatchProxy.isSupport(new Object[]{id, Integer.valueOf(index)}, null, changeQuickRedirect, true, "13f160887c018700cff20028346e8a52", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, Integer.valueOf(index)}, null, changeQuickRedirect, true, "13f160887c018700cff20028346e8a52", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Map<String, Object> valLab = new HashMap<>();
        valLab.put("bid", "b_tmo8smv4");
        valLab.put("dealid", id);
        valLab.put("index", Integer.valueOf(index));
        Map<String, Object> valLabs = new HashMap<>();
        valLabs.put("c_fH26K", valLab);
        Statistics.getChannel("travel").updateTag("travel", valLabs);
    }
}
