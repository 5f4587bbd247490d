/*
 * Logs click events from a deal page to the statistics channel named "travel". The static
 * initializer fetches that channel once. Each public on...Click method fixes a bid, an element id
 * and an action and passes the deal id to writeClickEvent, which wraps them in a BusinessInfo and
 * an EventInfo and writes the event to the channel. Only onPoiClick adds a labels map, holding the
 * POI id; the others pass null. All methods are static, so no per-instance state is kept.
 */
package com.meituan.android.travel.mpplus;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Suppresses the static-field leak lint check, which covers the static channel field below.
 */
@SuppressLint({"StaticFieldLeak"})
public final class MpplusStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Set once in the static initializer and shared by every event write.
    private static Channel channel;

    public MpplusStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84490fd52d3fcb2537c085c211a34d12", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84490fd52d3fcb2537c085c211a34d12", new Class[0], Void.TYPE);
        }
    }

    static {
        // Runs once when the class is loaded, before any static method can write an event.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff964ed67cb210410c506c4014236f20", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff964ed67cb210410c506c4014236f20", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    public static void onDealPicClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "277b46ff4430c7f6c2c42ee781018f8f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "277b46ff4430c7f6c2c42ee781018f8f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Arguments in order are bid, element id, action, no labels and the deal id.
            writeClickEvent("b_tVBgG", "dealinfo", "dealinfo_pic", null, dealId);
        }
    }

    public static void onDealFeedbackClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "f2ab896944b91d2c7d8acb9bdc66e7fd", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "f2ab896944b91d2c7d8acb9bdc66e7fd", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            writeClickEvent("b_AiRaG", "dealinfo", "dealinfo_feedback", null, dealId);
        }
    }

    public static void onPackageMoreClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "c67593ac034ec26c59de3d0cd39037f6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "c67593ac034ec26c59de3d0cd39037f6", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            writeClickEvent("b_eqVDs", "package", "package_more", null, dealId);
        }
    }

    public static void onPackagePhoneClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "863600312052d8efa712f052dd018037", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "863600312052d8efa712f052dd018037", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            writeClickEvent("b_tKSZe", "package", "package_phone", null, dealId);
        }
    }

    // Example: onPoiClick(12, 34) sends deal_id "12" and val_lab {poi_id=34}.
    public static void onPoiClick(long dealId, long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(poiId)}, null, changeQuickRedirect, true, "7e1071eed0b73f162e7228f8c051dd19", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(poiId)}, null, changeQuickRedirect, true, "7e1071eed0b73f162e7228f8c051dd19", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // poi_id is stored as a boxed Long, so it reaches val_lab as a number, while deal_id is
        // sent as text.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("poi_id", Long.valueOf(poiId));
        writeClickEvent("b_Ip5ai", "businessinfo", "businessinfo_poi", hashMap, dealId);
    }

    public static void onMtServiceClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "bb4e629c8d9993d5a155db4b38cede62", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "bb4e629c8d9993d5a155db4b38cede62", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Element id and action are the same string for this event.
            writeClickEvent("b_KPcLr", "mtservice", "mtservice", null, dealId);
        }
    }

    public static void onBookClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "d6de724d6262b80e56fe1cf3c0a64bb8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "d6de724d6262b80e56fe1cf3c0a64bb8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            writeClickEvent("b_MmLDN", "book", "book", null, dealId);
        }
    }

    // Builds one click event: the deal id goes into a BusinessInfo carried as val_val, the three
    // strings and the labels fill the EventInfo, and event_type is always "click".
    private static void writeClickEvent(String bid, String elementId, String action, Map<String, Object> labels, long dealId) {
        if (PatchProxy.isSupport(new Object[]{bid, elementId, action, labels, new Long(dealId)}, null, changeQuickRedirect, true, "7e29225b89af01549b541de1c8029064", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Map.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, elementId, action, labels, new Long(dealId)}, null, changeQuickRedirect, true, "7e29225b89af01549b541de1c8029064", new Class[]{String.class, String.class, String.class, Map.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        // String.valueOf gives the decimal text, so 12 becomes "12" and a negative id keeps its
        // sign.
        businessInfo.deal_id = String.valueOf(dealId);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = bid;
        eventInfo.event_type = "click";
        eventInfo.element_id = elementId;
        eventInfo.val_act = action;
        eventInfo.val_lab = labels;
        eventInfo.val_val = businessInfo;
        // Writes through the channel fetched in the static initializer.
        channel.writeEvent(eventInfo);
    }
}
