/*
 * Reports search clicks from the travel home search and the scenic search to the statistics
 * channel named "travel". Both methods take the same two steps. First they store the keyword, its
 * type and the event id as a tag under a page-specific key. Then they write a model-click event
 * carrying the keyword and type. The channel is fetched once, when the class is loaded, and both
 * methods share it.
 */
package com.meituan.android.travel.search.search.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class SearchTrackingUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by both tracking methods; assigned once in the static initializer below.
     */
    private static Channel channel;

    static {
        // The check is inverted compared with the methods: the channel lookup runs when PatchProxy
        // reports no replacement.
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "64ccdce7a98c1b3f2076f974d462acdf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            channel = Statistics.getChannel("travel");
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "64ccdce7a98c1b3f2076f974d462acdf", new Class[0], Void.TYPE);
        }
    }

    public SearchTrackingUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9b97f1a9e7661fdaf143920c4398655", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9b97f1a9e7661fdaf143920c4398655", new Class[0], Void.TYPE);
        }
    }

    /**
     * pageName goes only to writeModelClick, while keyword and i (recorded as keyword_type) go
     * into both the tag and the event.
     */
    public static void trackHomeSearchClick(String pageName, final String keyword, final int i) {
        if (PatchProxy.isSupport(new Object[]{pageName, keyword, new Integer(i)}, null, changeQuickRedirect, true, "ec31eb50602c46deaff38b4dd47fa945", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName, keyword, new Integer(i)}, null, changeQuickRedirect, true, "ec31eb50602c46deaff38b4dd47fa945", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // hashMap nests hashMap2 under a single key, giving {"channelsearch_travel_zby": {keyword,
        // keyword_type, bid}}; the bid repeats the event id passed to writeModelClick.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap2.put("keyword", keyword);
        hashMap2.put("keyword_type", Integer.valueOf(i));
        hashMap2.put("bid", "b_i8ufrt0n");
        hashMap.put("channelsearch_travel_zby", hashMap2);
        channel.updateTag("travel", hashMap);
        // Double-brace initialization builds an anonymous HashMap subclass that captures the final
        // keyword and i, with i autoboxed to Integer. The tag key is channelsearch_travel_zby, but
        // the click's last argument is channelhomepage_travel_zby.
        channel.writeModelClick(pageName, "b_i8ufrt0n", new HashMap<String, Object>() {
            {
                put("keyword", keyword);
                put("keyword_type", i);
            }
        }, "channelhomepage_travel_zby");
    }

    /**
     * Same steps as trackHomeSearchClick with its own event id; here the tag key and the click's
     * last argument are both channelsearch_travel_scenic.
     */
    public static void trackScenicSearchClick(String pageName, final String keyword, final int i) {
        if (PatchProxy.isSupport(new Object[]{pageName, keyword, new Integer(i)}, null, changeQuickRedirect, true, "5ec546adcccd9f663ee2cbc2dab83414", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName, keyword, new Integer(i)}, null, changeQuickRedirect, true, "5ec546adcccd9f663ee2cbc2dab83414", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap2.put("keyword", keyword);
        hashMap2.put("keyword_type", Integer.valueOf(i));
        hashMap2.put("bid", "b_i4rj0yh6");
        hashMap.put("channelsearch_travel_scenic", hashMap2);
        channel.updateTag("travel", hashMap);
        channel.writeModelClick(pageName, "b_i4rj0yh6", new HashMap<String, Object>() {
            {
                put("keyword", keyword);
                put("keyword_type", i);
            }
        }, "channelsearch_travel_scenic");
    }
}
