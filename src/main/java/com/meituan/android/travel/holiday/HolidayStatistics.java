/*
 * Sends holiday click events to the statistics SDK's travel channel. sendClickEvent forwards to
 * sendClickEventWithInfo with no business info. That method fills an EventInfo with the ids,
 * action and label map, then writes it with Statistics.getChannel("travel").writeEvent. The class
 * has no fields besides changeQuickRedirect, and both senders are static.
 */
package com.meituan.android.travel.holiday;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class HolidayStatistics {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HolidayStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "575754b3ad4fd2d0af34afe19ec7256d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "575754b3ad4fd2d0af34afe19ec7256d", new Class[0], Void.TYPE);
        }
    }

    /**
     * For events with no extra business data; the suggestion click in HolidayCitySelectFragment
     * calls it with an empty val_cid.
     */
    public static void sendClickEvent(String val_bid, String val_cid, String val_act, Map<String, Object> val_lab) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_cid, val_act, val_lab}, null, changeQuickRedirect, true, "a659daafbcff9d4a78eed87bbaa3fe91", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_cid, val_act, val_lab}, null, changeQuickRedirect, true, "a659daafbcff9d4a78eed87bbaa3fe91", new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE);
        } else {
            // Passing null here leaves val_val on the written event null.
            sendClickEventWithInfo(val_bid, val_cid, val_act, val_lab, null);
        }
    }

    public static void sendClickEventWithInfo(String val_bid, String val_cid, String val_act, Map<String, Object> val_lab, BusinessInfo businessInfo) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_cid, val_act, val_lab, null}, null, changeQuickRedirect, true, "8da4f825c3f1011944b72cf4fbd8b54c", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Map.class, BusinessInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_cid, val_act, val_lab, null}, null, changeQuickRedirect, true, "8da4f825c3f1011944b72cf4fbd8b54c", new Class[]{String.class, String.class, String.class, Map.class, BusinessInfo.class}, Void.TYPE);
            return;
        }
        // Each event is a click of kind MGE with val_val set to the given business info, and the lab
        // map is stored as given.
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MGE;
        eventInfo.event_type = "click";
        eventInfo.val_bid = val_bid;
        eventInfo.val_cid = val_cid;
        eventInfo.val_act = val_act;
        eventInfo.val_lab = val_lab;
        eventInfo.val_val = businessInfo;
        // The channel name is fixed, so every event from this class lands in the travel channel,
        // whatever val_bid it carries.
        Statistics.getChannel("travel").writeEvent(eventInfo);
    }
}
