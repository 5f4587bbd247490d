/*
 * Records two kinds of tap in the payment-result flow as statistics events on a "travel" channel,
 * with the deal and order IDs attached. The channel is looked up once when the class loads and is
 * shared by both report methods. Each method fills an EventInfo with its own bid, element and
 * action, puts the IDs into a BusinessInfo as its value, and writes it to the channel. Every
 * method first asks PatchProxy whether its body is redirected; if so, accessDispatch runs in its
 * place and the body below is skipped.
 */
package com.meituan.android.travel.pay.combine;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The lint suppression covers the static channel field, which stays referenced for as long as the
 * class is loaded.
 */
@SuppressLint({"StaticFieldLeak"})
public final class CombinePayEvents {
    // Read by every PatchProxy guard in this class to decide whether that method's body is
    // redirected.
    public static ChangeQuickRedirect changeQuickRedirect;
    // Assigned only in the static block; both report methods write through it.
    private static Channel channel;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6f44afe6f9d11ea29070d0bc1a99141b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6f44afe6f9d11ea29070d0bc1a99141b", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    public CombinePayEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f745d0a5745954f74b5b2db3c26d17b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f745d0a5745954f74b5b2db3c26d17b", new Class[0], Void.TYPE);
        }
    }

    // Sends a "click" event with element and action both "complete". Both IDs become decimal
    // strings, so dealId 42 and orderId 7 give deal_id "42" and order_id "7".
    public static void reportPayComplete(long dealId, long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(orderId)}, null, changeQuickRedirect, true, "52e4b237550a01e06cfa36baac2e2ef5", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(orderId)}, null, changeQuickRedirect, true, "52e4b237550a01e06cfa36baac2e2ef5", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_3hkaf";
        eventInfo.event_type = "click";
        eventInfo.element_id = "complete";
        eventInfo.val_act = "complete";
        BusinessInfo businessInfo = new BusinessInfo();
        // String.valueOf keeps zero and negative IDs as written, e.g. -1 becomes "-1", so callers
        // must filter such values themselves.
        businessInfo.deal_id = String.valueOf(dealId);
        businessInfo.order_id = String.valueOf(orderId);
        eventInfo.val_val = businessInfo;
        channel.writeEvent(eventInfo);
    }

    // Same layout as reportPayComplete; only the bid, element "detail" and action "detail_look"
    // differ, so changing one report means checking the other.
    public static void reportDetailClick(long dealId, long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(orderId)}, null, changeQuickRedirect, true, "0b9fdbc91ec0cb0c67361180ba5cc0ac", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(orderId)}, null, changeQuickRedirect, true, "0b9fdbc91ec0cb0c67361180ba5cc0ac", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_BHRnh";
        eventInfo.event_type = "click";
        eventInfo.element_id = "detail";
        eventInfo.val_act = "detail_look";
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.deal_id = String.valueOf(dealId);
        businessInfo.order_id = String.valueOf(orderId);
        eventInfo.val_val = businessInfo;
        channel.writeEvent(eventInfo);
    }
}
