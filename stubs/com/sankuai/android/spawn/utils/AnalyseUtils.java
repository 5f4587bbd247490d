// Stand-in for the larger app's event logging helpers: each event goes to the statistics
// stand-in's default channel, where it is recorded.
package com.sankuai.android.spawn.utils;

import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;

public final class AnalyseUtils {

    private AnalyseUtils() {
    }

    private static String at(String[] values, int index) {
        return values != null && index < values.length ? values[index] : null;
    }

    /** An event of cid, act, lab and val, in that order. */
    public static void mge(String... values) {
        Statistics.getChannel().writeEvent(EventName.MGE, null, at(values, 0), at(values, 3), at(values, 1), at(values, 2));
    }

    /** An event with a bid, of cid, act, lab and val. */
    public static void bidmge(String bid, String cid, String act, String lab, String val) {
        Statistics.getChannel().writeEvent(EventName.MGE, bid, cid, val, act, lab);
    }

    /** An event of category, action, label and value, in that order. */
    public static void gaEvent(String... values) {
        mge(values);
    }

    public static String[] getStrings(Context context, int[] resIds) {
        String[] strings = new String[resIds == null ? 0 : resIds.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = context.getString(resIds[i]);
        }
        return strings;
    }

    public static String[] merge(String[] first, String[] second) {
        String[] a = first == null ? new String[0] : first;
        String[] b = second == null ? new String[0] : second;
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
