/*
 * Sends trip-list click and no-content analytics through the statistics channel named "travel". A
 * static initializer fetches that channel once, and each static tracking method builds its payload
 * and writes it through the shared channel, so no instance is ever needed. The two item-click
 * methods fill an EventInfo with a fixed element id, bid and action, a label map of position and
 * item id, and a BusinessInfo carrying list_type and cat_id. The title-click and no-content
 * methods use the channel's shorter write calls instead. The static initializer, the constructor
 * and every method first ask PatchProxy whether a redirect is installed, and if so they dispatch
 * there instead of running their own body.
 */
package com.meituan.android.travel.trip.list;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Suppresses Android lint's static-field-leak check, which targets static fields such as the
 * channel below.
 */
@SuppressLint("StaticFieldLeak")
public final class TripListAnalytics {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every tracking method; it is assigned once by the static initializer and never
     * reassigned.
     */
    private static Channel statisticsChannel;

    static {
        // When PatchProxy reports a redirect for the initializer, the dispatch runs instead and
        // the channel lookup below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f147e68b42a5c030bfb12b6b8db3ff7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f147e68b42a5c030bfb12b6b8db3ff7a", new Class[0], Void.TYPE);
        } else {
            statisticsChannel = Statistics.getChannel("travel");
        }
    }

    public TripListAnalytics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69c57c2da35d0b9b667501bb1188aca6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69c57c2da35d0b9b667501bb1188aca6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Records a click on a POI entry: i is the position, j the poi id, z the is_filiation flag and
     * str the cat_id. The parameters are final because the double-brace maps below are anonymous
     * classes that capture them.
     */
    public static void trackPoiClick(final int i, final long j, final boolean z, String str) {
        // The boolean is boxed as a Byte of 1 or 0 in the PatchProxy argument array, while
        // Boolean.TYPE stays in the signature array.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Long(j), new Byte(z ? (byte) 1 : (byte) 0), str}, null, changeQuickRedirect, true, "b5a6122bf05170eb77aecb354d4a11b2", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Long(j), new Byte(z ? (byte) 1 : (byte) 0), str}, null, changeQuickRedirect, true, "b5a6122bf05170eb77aecb354d4a11b2", new Class[]{Integer.TYPE, Long.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "item";
        eventInfo.val_bid = "b_N4r4H";
        eventInfo.val_act = "item";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("position", Integer.valueOf(i));
                put("poi_id", Long.valueOf(j));
                put("is_filiation", Boolean.valueOf(z));
            }
        };
        eventInfo.event_type = "click";
        BusinessInfo businessInfo = new BusinessInfo();
        // list_type is fixed to "poi" for this event, and only cat_id comes from the caller.
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("list_type", "poi");
            }
        };
        businessInfo.cat_id = str;
        eventInfo.val_val = businessInfo;
        statisticsChannel.writeEvent(eventInfo);
    }

    /**
     * Uses the same element id, bid and action as trackPoiClick, so the two events differ only in
     * their label keys: deal_id takes the place of poi_id and is_filiation.
     */
    public static void trackDealClick(final int i, final String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str, str2}, null, changeQuickRedirect, true, "513f2cb1eb297b655191fed35a80438b", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str, str2}, null, changeQuickRedirect, true, "513f2cb1eb297b655191fed35a80438b", new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "item";
        eventInfo.val_bid = "b_N4r4H";
        eventInfo.val_act = "item";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("position", Integer.valueOf(i));
                put("deal_id", str);
            }
        };
        eventInfo.event_type = "click";
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("list_type", "poi");
            }
        };
        businessInfo.cat_id = str2;
        eventInfo.val_val = businessInfo;
        statisticsChannel.writeEvent(eventInfo);
    }

    /**
     * Writes a model click under the caller's cid str, with a label map that holds only the title
     * str2.
     */
    public static void trackModelTitleClick(final String str, final String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "47cd53defc038ef4325d7f0929b5385c", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "47cd53defc038ef4325d7f0929b5385c", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            statisticsChannel.writeModelClick(str, "b_ybzmt7z5", new HashMap<String, Object>() {
                {
                    put("title", str2);
                }
            });
        }
    }

    public static void trackNoContentEvent(Context context, long j, String str) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(j), str}, null, changeQuickRedirect, true, "6a8327cd1f62916ea46822ab7144ca92", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(j), str}, null, changeQuickRedirect, true, "6a8327cd1f62916ea46822ab7144ca92", new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE);
        } else if (context != null) {
            // The event id is fixed, the resource strings supply the cid and label text, and j is
            // sent as its decimal text, for example 42 becomes "42".
            statisticsChannel.writeEvent(EventName.MGE, "0102200786", context.getString(R.string.trip_travel__around_list_cid), String.valueOf(j), context.getString(R.string.trip_travel__around_list_no_content), str);
        }
    }
}
