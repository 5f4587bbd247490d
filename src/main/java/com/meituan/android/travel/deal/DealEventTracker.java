/*
 * Records analytics events for the ticket deal detail page through the "travel" statistics
 * channel. Each of the three static methods builds an event of the same shape. A BusinessInfo
 * carries the poi id in its custom map, and an EventInfo adds a fixed bid, the page cid, an action
 * text and a label map holding the deal id, then writes the event to the shared channel. Every
 * method, the constructor and the static initializer first ask PatchProxy whether a replacement is
 * registered on changeQuickRedirect; if one is, they dispatch to it and skip their own body.
 */
package com.meituan.android.travel.deal;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 门票详情页的日志埋点
 */
@SuppressLint("StaticFieldLeak")
public final class DealEventTracker {
    /**
     * Patch hook passed to every PatchProxy check in this class; the normal code path runs
     * whenever isSupport reports no redirect for the given key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Channel shared by all three logging methods, assigned only in the else branch of the static
     * initializer when the class loads.
     */
    private static Channel travelChannel;
    
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a37122a5fc18ae84b599d07117a925f",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "8a37122a5fc18ae84b599d07117a925f", new Class[0], void.class);
        } else {
            travelChannel = Statistics.getChannel("travel");
        }
    }

    /**
     * Does nothing beyond the patch check, since every member used for logging is static.
     */
    public DealEventTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a980f99c891f42d7e5d78e316a23318",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8a980f99c891f42d7e5d78e316a23318", new Class[0], void.class);
        }
    }
    
    /* ---------- 景区公告曝光 ---------- */

    public static void logExposeAreaNotice(String poiId, String dealId) {
        if (PatchProxy.isSupport(new Object[]{poiId, dealId}, null, changeQuickRedirect, true,
                "2e90e7d931d1079c52d3c7001bbbb3b5", 4611686018427387904L, new Class[]{String.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{poiId, dealId}, null, changeQuickRedirect, true,
                    "2e90e7d931d1079c52d3c7001bbbb3b5", new Class[]{String.class, String.class}, void.class);
            return;
        }
        // The poi id goes into the business payload and the deal id into val_lab below; HashMap
        // accepts null values, so a null id is stored as a null entry rather than rejected.
        BusinessInfo businessInfo = new BusinessInfo();
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("poiid", poiId);
        businessInfo.custom = customMap;

        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102101022";
        eventInfo.val_cid = "DEAL详情页-门票";
        eventInfo.val_act = "露出景区公告";
        eventInfo.val_val = businessInfo;
        // Double-brace initialization creates an anonymous HashMap subclass whose instance
        // initializer puts the single dealid entry, reading the effectively final dealId
        // parameter.
        eventInfo.val_lab = new HashMap<String, Object>() {{
            put("dealid", dealId);
        }};
        // Writes the assembled event; the action text marks an exposure of the scenic-area notice,
        // as opposed to the two click events below.
        travelChannel.writeEvent(eventInfo);
    }


    /* ---------- 景区公告点击 ---------- */

    public static void logClickAreaNotice(String poiId, String dealId) {
        if (PatchProxy.isSupport(new Object[]{poiId, dealId}, null, changeQuickRedirect, true,
                "f11076bad4f85ff8497cd16bd951abb2", 4611686018427387904L, new Class[]{String.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{poiId, dealId}, null, changeQuickRedirect, true,
                    "f11076bad4f85ff8497cd16bd951abb2", new Class[]{String.class, String.class}, void.class);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("poiid", poiId);
        businessInfo.custom = customMap;

        EventInfo eventInfo = new EventInfo();
        // Same payload as the exposure event; only the bid and the action text differ, recording a
        // click on a clickable notice.
        eventInfo.val_bid = "0102101023";
        eventInfo.val_cid = "DEAL详情页-门票";
        eventInfo.val_act = "点击可点击景区公告";
        eventInfo.val_val = businessInfo;
        eventInfo.val_lab = new HashMap<String, Object>() {{
            put("dealid", dealId);
        }};
        travelChannel.writeEvent(eventInfo);
    }


    /* ---------- 点击不可点击的公告 ---------- */

    public static void logClickDisabledNotice(String poiId, String dealId) {
        if (PatchProxy.isSupport(new Object[]{poiId, dealId}, null, changeQuickRedirect, true,
                "43f717cfe84f671e57d261428269e2a9", 4611686018427387904L, new Class[]{String.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{poiId, dealId}, null, changeQuickRedirect, true,
                    "43f717cfe84f671e57d261428269e2a9", new Class[]{String.class, String.class}, void.class);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("poiid", poiId);
        businessInfo.custom = customMap;

        EventInfo eventInfo = new EventInfo();
        // Records a click on a notice that is not clickable; again only the bid and the action
        // text differ from the two methods above.
        eventInfo.val_bid = "0102101024";
        eventInfo.val_cid = "DEAL详情页-门票";
        eventInfo.val_act = "点击不可点击公告";
        eventInfo.val_val = businessInfo;
        eventInfo.val_lab = new HashMap<String, Object>() {{
            put("dealid", dealId);
        }};
        travelChannel.writeEvent(eventInfo);
    }
}
