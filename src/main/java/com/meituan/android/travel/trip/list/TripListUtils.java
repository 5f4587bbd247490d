package com.meituan.android.travel.trip.list;

import com.meituan.android.travel.trip.template.bean.TemplateTab;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rules of the old trip list.
 */
public final class TripListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TripListUtils() {
    }

    /** Whether the query's category lists deals (the hotel-trip and recommend categories do). */
    public static boolean isDealList(Query query) {
        if (query == null || query.getCate() == null) {
            return false;
        }
        long cate = query.getCate();
        return TripListHelper.isSpecialCateId(cate) || TripListHelper.isRecommendCateId(cate);
    }

    /**
     * The filter items the tool bar offers for the tab: those of the filter config (all of them
     * when no tab is selected); the previous items are replaced.
     */
    public static Map<String, String> buildFilterParams(Map<String, String> previous, TemplateTab tab, Query query, Map<String, String> filterConfig) {
        Map<String, String> params = new LinkedHashMap<>();
        if (filterConfig != null) {
            params.putAll(filterConfig);
        }
        return params;
    }
}
