package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a click on a shelf item: which item, and whether it is a deal.
 */
public final class ShelfClickRecorder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ShelfClickRecorder() {
    }

    public static void record(String id, boolean isDeal) {
        Map<String, Object> lab = new HashMap<>();
        lab.put(isDeal ? "deal_id" : "poi_id", id);
        Statistics.getChannel("travel").writeModelClick(null, "b_shelf_item_click", lab);
    }
}
