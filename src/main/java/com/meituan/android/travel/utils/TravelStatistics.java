package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * A click of an item: the page and element it is on and the event name, with values put on it;
 * send writes it to the travel channel.
 */
public class TravelStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String pageKey;
    public String elementKey;
    public EventName eventName = EventName.CLICK;
    private final Map<String, Object> values = new HashMap<>();

    public TravelStatistics put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public void send() {
        EventInfo info = new EventInfo();
        info.nm = eventName;
        info.val_cid = pageKey;
        info.element_id = elementKey;
        info.val_lab = new HashMap<>(values);
        Statistics.getChannel("travel").writeEvent(pageKey, info);
    }
}
