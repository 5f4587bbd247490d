package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * A statistics point of the travel channel: its bid, the kind of event (a click unless said
 * otherwise), the page, and the values added to it; send writes it.
 */
public class BuriedPoint {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String bid;
    public EventName eventName;
    public EventName eventType;
    public String pageName;
    public String action;
    public String category;
    private final Map<String, Object> params = new HashMap<>();

    public BuriedPoint addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public BuriedPoint put(String key, Object value) {
        return addParam(key, value);
    }

    public void send() {
        EventInfo info = new EventInfo();
        info.nm = eventType != null ? eventType : (eventName != null ? eventName : EventName.CLICK);
        info.val_bid = bid;
        info.val_cid = pageName;
        info.val_act = action;
        info.event_type = category;
        info.val_lab = new HashMap<>(params);
        Statistics.getChannel("travel").writeEvent(pageName, info);
    }
}
