/*
 * Sends click events to the statistics channel named "travel". The channel is fetched once in the
 * static initializer and shared by the four static report methods. Each method fills an EventInfo
 * with a fixed bid, the CLICK event name and a label map whose values are strings, then writes it.
 * Only reportDealClick also sets a page id; TravelVoucherListActivity calls it on back press.
 */
package com.meituan.android.travel.voucher.newlist;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@SuppressLint({"StaticFieldLeak"})
public final class VoucherEventTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Shared by every report method and assigned only in the static initializer, which runs before
    // any of them can be called.
    private static Channel channel;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da0c88c18ea5587eed8865a5210216b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da0c88c18ea5587eed8865a5210216b9", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    // All members are static; the constructor holds only the patch check.
    public VoucherEventTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e49b7607f430710750f26109abf05ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e49b7607f430710750f26109abf05ab", new Class[0], Void.TYPE);
        }
    }

    public static void reportDealClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "2b5512b83802e978bc3f1fa575393cd3", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "2b5512b83802e978bc3f1fa575393cd3", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_zlk2gsfs_1106e";
        // Matches the page name set in TravelVoucherListActivity.onResume(); no other report sets
        // a page id.
        eventInfo.val_cid = "c_zlk2gsfs";
        eventInfo.nm = EventName.CLICK;
        // An anonymous HashMap subclass whose initializer captures dealId; the id is stored as
        // text, so -1 becomes "-1".
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", String.valueOf(dealId));
            }
        };
        channel.writeEvent(eventInfo);
    }

    public static void reportSecondaryClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "dfd47aef5fd78ff3224c298d1e1fcdc6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "dfd47aef5fd78ff3224c298d1e1fcdc6", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        // Unlike reportDealClick, no val_cid is set here, so the event carries no page id.
        eventInfo.val_bid = "c_zlk2gsfs_1106c_old";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", String.valueOf(dealId));
            }
        };
        channel.writeEvent(eventInfo);
    }

    public static void reportTicketClick(long dealId, String ticketId, int position) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), ticketId, new Integer(position)}, null, changeQuickRedirect, true, "6e6e1b54210fce279e1aef95fb8e0f29", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId), ticketId, new Integer(position)}, null, changeQuickRedirect, true, "6e6e1b54210fce279e1aef95fb8e0f29", new Class[]{Long.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_zlk2gsfs_1106a_old";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", String.valueOf(dealId));
                // ticketId is stored as given, including null, while position is turned into text,
                // so 0 becomes "0".
                put("ticket_id", ticketId);
                put("position", String.valueOf(position));
            }
        };
        channel.writeEvent(eventInfo);
    }

    public static void reportOldEntryClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "df5808ef259505c7d33e29aa656438fb", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "df5808ef259505c7d33e29aa656438fb", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        // Same label as reportDealClick, but with a different bid and no page id.
        eventInfo.val_bid = "c_zlk2gsfs_1106e_old";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", String.valueOf(dealId));
            }
        };
        channel.writeEvent(eventInfo);
    }
}
