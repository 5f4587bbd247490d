/*
 * Sends two click events to the statistics channel named "travel", which is fetched once when the
 * class loads. Each report method builds a new EventInfo with its own val_bid, the shared val_cid
 * and the CLICK name, then writes it with a null first argument. The two methods differ only in
 * the val_bid value.
 */
package com.meituan.android.travel.contacts.dot;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelContactsEventTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the static block and shared by both report methods; nothing in this class
     * reassigns it.
     */
    private static Channel channel;

    static {
        // When a patch handles the static initializer, channel is not assigned here and stays
        // null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1167408d8bedb531c645a63d24c3537a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1167408d8bedb531c645a63d24c3537a", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Every method is static, so instances carry no state.
     */
    public TravelContactsEventTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5890e520845b456e4a70fd68b35e348f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5890e520845b456e4a70fd68b35e348f", new Class[0], Void.TYPE);
        }
    }

    public static void reportFirstClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d4ffd144ad5194937eb3562260d57cb2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d4ffd144ad5194937eb3562260d57cb2", new Class[0], Void.TYPE);
            return;
        }
        // A fresh EventInfo on every call, so nothing carries over between reports.
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_wyo9le8c";
        eventInfo.val_cid = "c_gk79h2ii";
        eventInfo.nm = EventName.CLICK;
        channel.writeEvent(null, eventInfo);
    }

    public static void reportSecondClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b4bd70109d06ab7b7183a2fdc889204e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b4bd70109d06ab7b7183a2fdc889204e", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        // Only this value differs from reportFirstClick; val_cid and nm are the same.
        eventInfo.val_bid = "b_nja5n8t4";
        eventInfo.val_cid = "c_gk79h2ii";
        eventInfo.nm = EventName.CLICK;
        channel.writeEvent(null, eventInfo);
    }
}
