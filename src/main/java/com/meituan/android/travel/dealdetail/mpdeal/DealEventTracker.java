/*
 * Records one analytics event for a travel deal detail page. trackEvent is static and needs no
 * instance. It fills an EventInfo with a fixed page id, the caller's event key and name, and a
 * label map holding the deal id. It then writes the event to the travel statistics channel under
 * the page key derived from the Context.
 */
package com.meituan.android.travel.dealdetail.mpdeal;

import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class DealEventTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealEventTracker() {
        // When PatchProxy.isSupport accepts this constructor's key, accessDispatch runs in its
        // place; otherwise construction does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a5e2d49af606168fa6803701cd7e49e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a5e2d49af606168fa6803701cd7e49e", new Class[0], Void.TYPE);
        }
    }

    public static void trackEvent(Context context, EventName eventName, String str, MpDeal mpDeal) {
        if (PatchProxy.isSupport(new Object[]{context, eventName, str, mpDeal}, null, changeQuickRedirect, true, "3fad0e46217baa3599981c0f5ae2ee41", 4611686018427387904L, new Class[]{Context.class, EventName.class, String.class, MpDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, eventName, str, mpDeal}, null, changeQuickRedirect, true, "3fad0e46217baa3599981c0f5ae2ee41", new Class[]{Context.class, EventName.class, String.class, MpDeal.class}, Void.TYPE);
        } else if (mpDeal != null) {
            // A null deal sends no event at all, since the label needs its id.
            Channel channel = Statistics.getChannel("travel");
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_cid = "dealdetail_travel_ticket";
            eventInfo.val_bid = str;
            eventInfo.nm = eventName;
            HashMap hashMap = new HashMap();
            // The id is boxed to a Long, so a deal with id 42 yields the label deal_id -> 42.
            hashMap.put("deal_id", mpDeal.id);
            eventInfo.val_lab = hashMap;
            channel.writeEvent(AppUtil.generatePageInfoKey(context), eventInfo);
        }
    }
}
