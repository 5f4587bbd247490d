/*
 * Collects a module click in public fields and two label maps; report then builds a click event
 * from them and writes it to the travel statistics channel. The add methods return this, so they
 * can be chained before report.
 */
package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * A click of a page module: bid, module, action and element, with labels and extra values;
 * report writes it to the travel channel.
 */
public class StatisticsTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String bid;
    public String moduleName;
    public String action;
    public String elementId;
    private final Map<String, Object> labs = new HashMap<>();
    private final Map<String, Object> extras = new HashMap<>();

    public StatisticsTracker addLab(String key, Object value) {
        labs.put(key, value);
        return this;
    }

    public StatisticsTracker addExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public void report() {
        EventInfo info = new EventInfo();
        info.nm = EventName.CLICK;
        info.val_bid = bid;
        info.val_act = action;
        info.element_id = elementId;
        // Copies labs so that report leaves the tracker's maps unchanged and can be called again.
        // The module name then overwrites any lab keyed module_name, and extras overwrite both on
        // equal keys.
        Map<String, Object> lab = new HashMap<>(labs);
        lab.put("module_name", moduleName);
        lab.putAll(extras);
        info.val_lab = lab;
        Statistics.getChannel("travel").writeEvent(info);
    }
}
