/*
 * Sends travel-channel statistics events for a destination homepage: page exposure and clicks, an
 * index strip, and highlight cells. Each report builds an EventInfo with a fixed bid, an event
 * name (MODEL_VIEW or CLICK) and a label map, then writes it to one static channel. Every label
 * carries destination_city, read from the static city field, so setCity must run before any report
 * or the events record null. Each method first offers the call to a Robust patch redirect and
 * returns if the patch takes it.
 */
package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.destinationhomepage.block.highlight.HighLightData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HomepageAnalytics {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The statistics channel named "travel". It is assigned once when the class loads and is
     * shared by every report.
     */
    private static Channel channel;
    /**
     * A process-wide city copied into every event label. The most recent setCity call applies to
     * all later reports, whichever screen sends them.
     */
    private static String city;

    public static String getCity() {
        return city;
    }

    public HomepageAnalytics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db9ae1b77516f3d81583308a43af6b24", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db9ae1b77516f3d81583308a43af6b24", new Class[0], Void.TYPE);
        }
    }

    public static void setCity(String city) {
        // Static methods pass null as the target and true as the static flag. After dispatch the
        // method returns, so the body does not also run.
        if (PatchProxy.isSupport(new Object[]{city}, null, changeQuickRedirect, true, "39c0d4281feb61e240fb6a2387d6fd49", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, null, changeQuickRedirect, true, "39c0d4281feb61e240fb6a2387d6fd49", new Class[]{String.class}, Void.TYPE);
            return;
        }
        HomepageAnalytics.city = city;
    }

    /**
     * The list must be non-null because the loop iterates it directly. Null cells inside it are
     * skipped.
     */
    public static void reportHighLightView(List<HighLightData.HighLightCell> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "44a36101e4c4061d74a7492885427854", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "44a36101e4c4061d74a7492885427854", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Collects one title per non-null cell, in list order. It is final so the anonymous map
        // initializer below can read it.
        final List titles = new ArrayList();
        for (HighLightData.HighLightCell highLightCell : list) {
            if (highLightCell != null) {
                titles.add(highLightCell.getTitle());
            }
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_T4Bsg_1120c";
        eventInfo.nm = EventName.MODEL_VIEW;
        // An anonymous HashMap subclass whose instance initializer fills the label as the map is
        // built, reading the city at that moment.
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("destination_city", HomepageAnalytics.getCity());
                // The title key is added only when at least one title was collected. Cells titled
                // A and B give "A,B"; an empty or all-null list gives a label with
                // destination_city alone.
                if (!CollectionUtils2.isCollectionEmpty(titles)) {
                    put("title", TravelCompatUtils.joinItems(titles, ","));
                }
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Reports a click on one highlight cell. A null cell still sends the event, just without a
     * title key.
     */
    public static void reportHighLightClick(final HighLightData.HighLightCell highLightCell) {
        if (PatchProxy.isSupport(new Object[]{highLightCell}, null, changeQuickRedirect, true, "9e61ee11f20006ff1144fafc63bee552", 4611686018427387904L, new Class[]{HighLightData.HighLightCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{highLightCell}, null, changeQuickRedirect, true, "9e61ee11f20006ff1144fafc63bee552", new Class[]{HighLightData.HighLightCell.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_T4Bsg_1120d";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("destination_city", HomepageAnalytics.getCity());
                // The cell is final above so this initializer can reach it.
                if (highLightCell != null) {
                    put("title", highLightCell.getTitle());
                }
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * This exposure report and the two click reports below share one shape and differ only in bid
     * and event name. Their labels hold the city alone.
     */
    public static void reportHomepageExposure() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a9b54cb9554adbfe510090eb2f897143", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a9b54cb9554adbfe510090eb2f897143", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_T4Bsgstfp";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("destination_city", HomepageAnalytics.getCity());
            }
        };
        channel.writeEvent(eventInfo);
    }

    public static void reportHomepageClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e46f5747e814b7a8abac60f41d282bff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e46f5747e814b7a8abac60f41d282bff", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_T4Bsgstfg";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("destination_city", HomepageAnalytics.getCity());
            }
        };
        channel.writeEvent(eventInfo);
    }

    public static void reportHomepageOtherClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d761fb99c2ee8b8d43aecf53db692e42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d761fb99c2ee8b8d43aecf53db692e42", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_T4Bsgstfv";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("destination_city", HomepageAnalytics.getCity());
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Reports that the index strip was shown; like the homepage reports, its label holds only the
     * city.
     */
    public static void reportIndexExposure() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3c5cc0d3363130892c26fb788789427a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3c5cc0d3363130892c26fb788789427a", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_T4Bsg_1212a";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("destination_city", HomepageAnalytics.getCity());
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * The label pairs the city with the index exactly as passed. No range check is made, so any
     * int, including a negative one, is sent as is.
     */
    public static void reportIndexClick(final int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, "370955655d9a39d46d35b8ba82f039ec", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, "370955655d9a39d46d35b8ba82f039ec", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_T4Bsg_1212b";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("destination_city", HomepageAnalytics.getCity());
                // The index is boxed because the label map stores objects.
                put("index", Integer.valueOf(index));
            }
        };
        channel.writeEvent(eventInfo);
    }

    static {
        // Runs once at class load, before any report can execute, which is why reports use channel
        // without checking it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1adb3d4fdff68c0e2e5ddf0337045047", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1adb3d4fdff68c0e2e5ddf0337045047", new Class[0], Void.TYPE);
        } else {
            // Fetching the channel here rather than on each call means all reports reuse one
            // instance.
            channel = Statistics.getChannel("travel");
        }
    }
}
