/*
 * Records a link click in the travel statistics channel, with the opened link stored under the
 * "uri" key.
 */
package com.meituan.android.travel.utils;

import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a click that opens a link, with the link.
 */
public final class UriTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    private UriTracker() {
    }

    public static void trackUri(Context context, String uri) {
        Map<String, Object> lab = new HashMap<>();
        // A null uri is put into the map as is, since HashMap accepts null values.
        lab.put("uri", uri);
        Statistics.getChannel("travel").writeModelClick(null, "b_uri_click", lab);
    }
}
