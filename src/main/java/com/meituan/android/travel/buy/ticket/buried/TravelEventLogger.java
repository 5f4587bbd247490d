/*
 * Sends business analytics for traveler, contact and submit actions on the "travel" statistics
 * channel. Each public track method passes a fixed bid, an element id and an action name plus the
 * deal id to sendBusinessEvent, which wraps the id in a BusinessInfo and writes a click event;
 * sendEvent instead forwards a caller-built EventInfo unchanged. The channel is looked up once in
 * the static initializer and shared by all methods, and each method defers to a PatchProxy patch
 * when one is registered.
 */
package com.meituan.android.travel.buy.ticket.buried;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Suppresses Android lint's StaticFieldLeak warning for the class, which keeps the channel in a
 * static field.
 */
@SuppressLint({"StaticFieldLeak"})
public final class TravelEventLogger {
    // Patch hook that PatchProxy checks at the start of every member below.
    public static ChangeQuickRedirect changeQuickRedirect;
    // Written only by the static initializer and read by sendBusinessEvent and sendEvent.
    private static Channel channel;

    public TravelEventLogger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9a6eb6b9d28f022101d5e57856c013a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9a6eb6b9d28f022101d5e57856c013a", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "22aa6c727d2ddcfbc000cfe3381ec285", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "22aa6c727d2ddcfbc000cfe3381ec285", new Class[0], Void.TYPE);
        } else {
            // Runs once on class load; without a patch it fetches the channel named "travel".
            channel = Statistics.getChannel("travel");
        }
    }

    // Element "traveler", action "traveler_recommend"; the traveler, contact and submit methods
    // below differ only in these three strings.
    public static void trackTravelerRecommend(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "e6f679dac64ab3624dc00e9eeb448092", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "e6f679dac64ab3624dc00e9eeb448092", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            sendBusinessEvent("b_qlKHv", "traveler", "traveler_recommend", null, j);
        }
    }

    public static void trackTravelerAdd(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "0572d23532c272860268bd765d9a5c90", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "0572d23532c272860268bd765d9a5c90", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            sendBusinessEvent("b_Zs1x9", "traveler", "traveler_add", null, j);
        }
    }

    public static void trackTravelerInput(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "3cb75d115b83b2ed5fe4fa8f85452fec", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "3cb75d115b83b2ed5fe4fa8f85452fec", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            sendBusinessEvent("b_GQdgd", "traveler", "traveler_input", null, j);
        }
    }

    public static void trackContactInput(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "bcf19a70c5fbaeb7040d1877402fae8c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "bcf19a70c5fbaeb7040d1877402fae8c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Contact methods use element "contact" and the submit method uses "submit" for both
            // element and action, grouping events by the area of the form.
            sendBusinessEvent("b_QUOXp", "contact", "contact_input", null, j);
        }
    }

    public static void trackContactAdd(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "9af3a015227882496a042bda057b3d03", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "9af3a015227882496a042bda057b3d03", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            sendBusinessEvent("b_78K6f", "contact", "contact_add", null, j);
        }
    }

    public static void trackSubmit(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "5448f120263d09d62173b1991ca2e46b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "5448f120263d09d62173b1991ca2e46b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            sendBusinessEvent("b_Dl2Of", "submit", "submit", null, j);
        }
    }

    // Builds the click event: the deal id j becomes text, so j=20456 gives deal_id "20456",
    // carried in val_val as a BusinessInfo rather than in the labels.
    private static void sendBusinessEvent(String str, String str2, String str3, Map<String, Object> map, long j) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, null, new Long(j)}, null, changeQuickRedirect, true, "76bacd257066c4aaecabcbab10f5f9d2", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Map.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, null, new Long(j)}, null, changeQuickRedirect, true, "76bacd257066c4aaecabcbab10f5f9d2", new Class[]{String.class, String.class, String.class, Map.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.deal_id = String.valueOf(j);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = str;
        // Every event from this helper is typed "click", whichever track method called it.
        eventInfo.event_type = "click";
        eventInfo.element_id = str2;
        eventInfo.val_act = str3;
        // The map argument is not used; labels are always left empty.
        eventInfo.val_lab = null;
        eventInfo.val_val = businessInfo;
        channel.writeEvent(eventInfo);
    }

    // Lets callers log a fully built EventInfo on the same channel; nothing is set or checked
    // here, so the caller supplies bid, type and labels.
    public static void sendEvent(EventInfo eventInfo) {
        if (PatchProxy.isSupport(new Object[]{eventInfo}, null, changeQuickRedirect, true, "d3cab512d10106131a9a68226dba1641", 4611686018427387904L, new Class[]{EventInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventInfo}, null, changeQuickRedirect, true, "d3cab512d10106131a9a68226dba1641", new Class[]{EventInfo.class}, Void.TYPE);
        } else {
            channel.writeEvent(eventInfo);
        }
    }
}
