/*
 * Records click and view analytics for the travel ticket order page. A static initializer fetches
 * the "travel" statistics channel once, and most static track methods fill a fresh EventInfo with
 * a fixed bid, the page cid "createorder_travel_ticket", an event name and a label map built from
 * their arguments, then write it to that channel. trackViewClick differs: it writes nothing itself
 * but tags the given View through IcebergTracker. Every method first lets PatchProxy run a patched
 * replacement and returns without doing its own work if one exists.
 */
package com.meituan.android.travel.buy.ticket.buried;

import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class OrderEventTracker {
    /**
     * Patch hook consulted by PatchProxy at the top of every constructor, initializer and method
     * in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every EventInfo-writing method; assigned only in the static initializer, so it is
     * looked up before any static method body runs.
     */
    private static Channel channel;

    /**
     * Holds no state; the class is used through its static methods, and the constructor only
     * offers the patch hook.
     */
    public OrderEventTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fd9646b713f5b5efe7d223cd46d57ff", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fd9646b713f5b5efe7d223cd46d57ff", new Class[0], Void.TYPE);
        }
    }

    static {
        // Runs once when the class is first loaded; unless a patch takes over, it looks up the
        // channel named "travel".
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b08538dcbc3d4ff76e588ffeeebc6ba1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b08538dcbc3d4ff76e588ffeeebc6ba1", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Logs a click on a deal at list position i; for example i=2, str="1001", str2="Adult" yields
     * labels deal_id="1001", title="Adult" and postition=2 as a boxed Integer.
     */
    public static void trackDealPosition(final int i, final String str, final String str2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str, str2}, null, changeQuickRedirect, true, "4cd6e743222b3de35504390ad4ecd0bd", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str, str2}, null, changeQuickRedirect, true, "4cd6e743222b3de35504390ad4ecd0bd", new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
            // The return keeps the original body from running after the patched version has
            // already handled the call.
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_LBvMz";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        // Anonymous HashMap subclass filled in its instance initializer; it reads the method
        // parameters, which is why they are declared final.
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
                put("title", str2);
                put("postition", Integer.valueOf(i));
            }
        };
        // The leading argument is passed as null; everything recorded comes from eventInfo.
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Same click layout, but title is the fixed string "更多日期" instead of a caller value, so only
     * deal_id varies between calls.
     */
    public static void trackMoreDates(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "788cd9788d992838d918a86dbfb971ee", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "788cd9788d992838d918a86dbfb971ee", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_4hvtaieo";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
                put("title", "更多日期");
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    /**
     * trackDealClick, trackDealSelect, trackDealTap, trackDealConfirm, trackDealSubmit and
     * trackDealChoose share one body: a CLICK event whose only label is deal_id, told apart solely
     * by their bid strings.
     */
    public static void trackDealClick(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "d74570e7da80284e80cff899ff38a710", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "d74570e7da80284e80cff899ff38a710", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_8npv7euq";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    public static void trackDealSelect(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "334dcb16a4b6835d178d5b283965e6b9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "334dcb16a4b6835d178d5b283965e6b9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_YJBoS";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    public static void trackDealTap(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "90638fc2b6d1bbb87634f08339806714", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "90638fc2b6d1bbb87634f08339806714", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_qakla15z";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    public static void trackDealConfirm(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "06523388836e0ef43f467bdeca944689", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "06523388836e0ef43f467bdeca944689", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_qlKHv";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    public static void trackDealSubmit(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "ac97ee6a06e57f6da295a91e8263cdc7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "ac97ee6a06e57f6da295a91e8263cdc7", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_Zs1x9";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Same single-label layout as the deal click methods, but logged under EventName.MODEL_VIEW
     * instead of CLICK.
     */
    public static void trackModelView(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "69affc80366b30766020f9d4c8bbfeac", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "69affc80366b30766020f9d4c8bbfeac", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_90ywfa0p";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    public static void trackDealChoose(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "e5134afa72e8fcd1a2140232142113be", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "e5134afa72e8fcd1a2140232142113be", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_me8d3nwn";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", str);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Writes no event here: it sets cid, bid and channel on the click-event builder that
     * IcebergTracker returns for this view and adds deal_id to the view's extras; when anything is
     * sent is up to IcebergTracker.
     */
    public static void trackViewClick(View view, String str) {
        if (PatchProxy.isSupport(new Object[]{view, str}, null, changeQuickRedirect, true, "496878a72a809dcd7306ce7bf37635e7", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, str}, null, changeQuickRedirect, true, "496878a72a809dcd7306ce7bf37635e7", new Class[]{View.class, String.class}, Void.TYPE);
            return;
        }
        IcebergTracker.clickEvent(view).cid("createorder_travel_ticket").bid("b_4lvjnqle").channel("travel");
        // A second lookup on the same view object; the deal id is stored as the String passed in,
        // with no null check.
        IcebergTracker.extras(view).put("deal_id", str);
    }

    /**
     * Takes a numeric deal id, unlike the String ids above; Long.valueOf boxes it, so j=1001 puts
     * the Long 1001 in the deal_id label.
     */
    public static void trackOrderView(final long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "b9f7859279137a5e1db3e3480fa0cd1c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "b9f7859279137a5e1db3e3480fa0cd1c", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_hJsIZ_1206_a";
        eventInfo.val_cid = "createorder_travel_ticket";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", Long.valueOf(j));
            }
        };
        // Setting the event name after the labels is harmless, since nothing is sent until
        // writeEvent.
        eventInfo.nm = EventName.MODEL_VIEW;
        // Uses the single-argument writeEvent overload, whereas the other EventInfo-writing
        // methods in this class pass a leading null.
        channel.writeEvent(eventInfo);
    }
}
