// Stand-in for the larger app's analytics helpers: an event by key, reported to the statistics
// stand-in, where it is recorded.
package com.sankuai.android.spawn.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    public static EventInfo createEvent(String key) {
        EventInfo info = new EventInfo();
        info.nm = EventName.MODEL_VIEW;
        info.val_bid = key;
        return info;
    }

    public static void report(EventInfo event, String info) {
        if (event == null) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        lab.put("info", info);
        event.val_lab = lab;
        Statistics.getChannel().writeEvent(event);
    }
}
