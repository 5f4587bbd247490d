// Stand-in for the larger app's statistics (tracking) SDK. Nothing is sent anywhere: every event
// written to a channel is recorded in memory, and page names and page infos are kept per page key.
package com.meituan.android.common.statistics;

import com.meituan.android.common.statistics.channel.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Statistics {

    private static final String DEFAULT_CHANNEL = "default";
    private static final Map<String, Channel> CHANNELS = new ConcurrentHashMap<>();
    private static final Map<String, String> PAGE_NAMES = new ConcurrentHashMap<>();
    private static final Map<String, String> PAGE_INFOS = new ConcurrentHashMap<>();
    private static final Map<String, String> PAGE_CHANNELS = new ConcurrentHashMap<>();
    private static final Set<String> NO_AUTO_PV = Collections.synchronizedSet(new HashSet<String>());
    private static final Set<String> NO_IDENTIFY = Collections.synchronizedSet(new HashSet<String>());
    private static volatile String defaultChannelName = DEFAULT_CHANNEL;
    private static volatile String lastPageName;

    private Statistics() {
    }

    public static Channel getChannel() {
        return getChannel(defaultChannelName);
    }

    public static Channel getChannel(String name) {
        String key = name == null ? defaultChannelName : name;
        Channel channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel(key);
            Channel old = CHANNELS.putIfAbsent(key, channel);
            if (old != null) {
                channel = old;
            }
        }
        return channel;
    }

    public static void setDefaultChannelName(String name) {
        defaultChannelName = name == null ? DEFAULT_CHANNEL : name;
    }

    public static void setDefaultChannelName(String pageInfoKey, String name) {
        if (pageInfoKey != null && name != null) {
            PAGE_CHANNELS.put(pageInfoKey, name);
        }
    }

    /** The channel name set for a page key, else the default one. */
    public static String getDefaultChannelName(String pageInfoKey) {
        String name = pageInfoKey == null ? null : PAGE_CHANNELS.get(pageInfoKey);
        return name == null ? defaultChannelName : name;
    }

    public static void resetPageName(String pageInfoKey, String pageName) {
        if (pageInfoKey != null) {
            PAGE_NAMES.put(pageInfoKey, pageName == null ? "" : pageName);
        }
        lastPageName = pageName;
    }

    /** The page name set for a page key; with a null key, the last page name set. */
    public static String getPageName(String pageInfoKey) {
        if (pageInfoKey == null) {
            return lastPageName;
        }
        return PAGE_NAMES.get(pageInfoKey);
    }

    public static void addPageInfo(String pageInfoKey, String cid) {
        if (pageInfoKey != null && cid != null) {
            PAGE_INFOS.put(pageInfoKey, cid);
            PAGE_NAMES.put(pageInfoKey, cid);
        }
    }

    public static String getPageInfo(String pageInfoKey) {
        return pageInfoKey == null ? null : PAGE_INFOS.get(pageInfoKey);
    }

    public static void disableAutoPV(String pageInfoKey) {
        NO_AUTO_PV.add(pageInfoKey);
    }

    public static void disableAutoPVPD(String pageInfoKey) {
        NO_AUTO_PV.add(pageInfoKey);
    }

    public static void disablePageIdentify(String pageInfoKey) {
        NO_IDENTIFY.add(pageInfoKey);
    }

    public static boolean isAutoPVDisabled(String pageInfoKey) {
        return NO_AUTO_PV.contains(pageInfoKey);
    }

    /** Every event recorded on every channel, in the order of the channels' names. */
    public static List<Channel.Record> records() {
        List<Channel.Record> all = new ArrayList<>();
        for (Channel channel : CHANNELS.values()) {
            all.addAll(channel.records());
        }
        return all;
    }

    /** Forgets all channels, page names and settings. */
    public static void clear() {
        CHANNELS.clear();
        PAGE_NAMES.clear();
        PAGE_INFOS.clear();
        PAGE_CHANNELS.clear();
        NO_AUTO_PV.clear();
        NO_IDENTIFY.clear();
        defaultChannelName = DEFAULT_CHANNEL;
        lastPageName = null;
    }
}
