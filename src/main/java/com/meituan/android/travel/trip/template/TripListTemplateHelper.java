/*
 * Picks the list-page configuration for a category from a map of templates keyed by the category
 * id as a string, and falls back to a shared key when the id has no entry of its own.
 * getTripListStyle resolves a style, and when the map is empty it uses the built-in pair from
 * getDefaultTemplates instead. getTripListTab and getTabList return null on an empty map and fall
 * back only to the default key. When a template carries tabs, the first tab is treated as the
 * primary one.
 */
package com.meituan.android.travel.trip.template;

import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.template.bean.TripListStyle;
import com.meituan.android.travel.trip.template.bean.TripListTab;
import com.meituan.android.travel.trip.template.bean.TripListTemplate;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TripListTemplateHelper {
    /**
     * Robust patch hook: when a patch has set this field, each PatchProxy.isSupport check below
     * routes the call to the patch and returns the patch's result instead of running the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fallback key for categories with no entry of their own; in the built-in map it holds the poi
     * page style.
     */
    public static final String DEFAULT_TEMPLATE_KEY = "default";
    /**
     * Fallback key used only by getTripListStyle, for ids that TripListHelper.isRecommendCateId
     * accepts; in the built-in map it holds the deal page style.
     */
    public static final String DEAL_TEMPLATE_KEY = "deal_default";

    public TripListTemplateHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "009b790cbc479461ebafb85c97e1c0bd",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "009b790cbc479461ebafb85c97e1c0bd", new Class[0], void.class);
        }
    }

    /**
     * Resolves the style in three steps: try the exact category key, then a shared key, then
     * prefer the first tab's style over the template's own style when tabs exist.
     */
    public static TripListStyle getTripListStyle(long cateId, Map<String, TripListTemplate> allTemplates) {
        if (PatchProxy.isSupport(new Object[]{cateId, allTemplates}, null, changeQuickRedirect, true,
                "b7c83118cd714d97f0c37aa0db033c1e", 4611686018427387904L, new Class[]{long.class, Map.class},
                TripListStyle.class)) {
            return (TripListStyle) PatchProxy.accessDispatch(new Object[]{cateId, allTemplates}, null,
                    changeQuickRedirect, true, "b7c83118cd714d97f0c37aa0db033c1e",
                    new Class[]{long.class, Map.class}, TripListStyle.class);
        }
        // Only an empty map falls back to the built-in templates; a non-empty map that lacks both
        // the id and the shared key gives null at the check below.
        if (TravelCompatUtils.isMapEmpty(allTemplates)) {
            allTemplates = getDefaultTemplates();
        }
        // Keys are the decimal text of the id, so cateId 195 looks up "195".
        TripListTemplate tripListTemplate = allTemplates.get(String.valueOf(cateId));
        if (tripListTemplate == null) {
            // With the built-in map, a recommend id misses its own key and gets deal_default, and
            // any other id gets default.
            tripListTemplate = allTemplates.get(
                    TripListHelper.isRecommendCateId(cateId) ? DEAL_TEMPLATE_KEY : DEFAULT_TEMPLATE_KEY);
        }

        if (tripListTemplate == null) {
            return null;
        }

        // The built-in templates have no tabList, so they return their own style; a server
        // template with tabs returns tab 0's style, which may be null even when the template's own
        // style is set.
        return TravelCompatUtils.isCollectionEmpty(tripListTemplate.tabList)? tripListTemplate.style : tripListTemplate.tabList.get(0).style;
    }

    /**
     * Returns the first tab of the matched template, or null when the map is empty, nothing
     * matches, or the template has no tabs.
     */
    public static TripListTab getTripListTab(long cateId, Map<String, TripListTemplate> allTemplates) {
        if (PatchProxy.isSupport(new Object[]{cateId, allTemplates}, null, changeQuickRedirect, true,
                "1b97af3bb5ec3dbaf214115bad5b3fb2", 4611686018427387904L, new Class[]{long.class, Map.class},
                TripListTab.class)) {
            return (TripListTab) PatchProxy.accessDispatch(new Object[]{cateId, allTemplates}, null,
                    changeQuickRedirect, true, "1b97af3bb5ec3dbaf214115bad5b3fb2",
                    new Class[]{long.class, Map.class}, TripListTab.class);
        }
        // Unlike getTripListStyle, the built-in templates are not used here; they carry no tabs,
        // so the result would be null anyway.
        if (TravelCompatUtils.isMapEmpty(allTemplates)) {
            return null;
        }
        TripListTemplate tripListTemplate = allTemplates.get(String.valueOf(cateId));
        // The fallback is always the default key, even for recommend ids.
        if (tripListTemplate == null) {
            tripListTemplate = allTemplates.get(DEFAULT_TEMPLATE_KEY);
        }

        if (tripListTemplate == null || TravelCompatUtils.isCollectionEmpty(tripListTemplate.tabList)) {
            return null;
        }

        return tripListTemplate.tabList.get(0);
    }

    /**
     * Uses the same lookup as getTripListTab but returns the template's whole tab list, which is
     * the same list instance held in the map, so edits by the caller change the stored template.
     */
    @SuppressWarnings("unchecked")
    public static List<TripListTab> getTabList(long cateId, Map<String, TripListTemplate> allTemplates) {
        if (PatchProxy.isSupport(new Object[]{cateId, allTemplates}, null, changeQuickRedirect, true,
                "de50c848263eb040706e1136d7e6f19e", 4611686018427387904L, new Class[]{long.class, Map.class},
                List.class)) {
            return (List<TripListTab>) PatchProxy.accessDispatch(new Object[]{cateId, allTemplates}, null,
                    changeQuickRedirect, true, "de50c848263eb040706e1136d7e6f19e",
                    new Class[]{long.class, Map.class}, List.class);
        }
        if (TravelCompatUtils.isMapEmpty(allTemplates)) {
            return null;
        }
        TripListTemplate tripListTemplate = allTemplates.get(String.valueOf(cateId));
        if (tripListTemplate == null) {
            tripListTemplate = allTemplates.get(DEFAULT_TEMPLATE_KEY);
        }

        if (tripListTemplate == null || TravelCompatUtils.isCollectionEmpty(tripListTemplate.tabList)) {
            return null;
        }

        return tripListTemplate.tabList;
    }

    /**
     * Builds a new map on each call, so a caller may modify it without affecting later calls.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, TripListTemplate> getDefaultTemplates() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d60454e7cfd0dbbeb8c61c52828e1391",
                4611686018427387904L, new Class[0], Map.class)) {
            return (Map<String, TripListTemplate>) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true, "d60454e7cfd0dbbeb8c61c52828e1391", new Class[0], Map.class);
        }
        // Stored under the default key: a poi page with the cate, area, sort and poiFilter
        // filters, added in that order.
        TripListTemplate dealTemplate = new TripListTemplate();
        TripListStyle dealStyle = new TripListStyle();
        dealStyle.pageType = "poi";
        dealStyle.cellType = 0;
        dealStyle.filters = new ArrayList<>();
        dealStyle.filters.add("cate");
        dealStyle.filters.add("area");
        dealStyle.filters.add("sort");
        dealStyle.filters.add("poiFilter");
        dealTemplate.style = dealStyle;

        // Stored under deal_default: a deal page with no area filter, and with dealFilter in place
        // of poiFilter.
        TripListTemplate recommendTemplate = new TripListTemplate();
        TripListStyle recommendStyle = new TripListStyle();
        recommendStyle.pageType = "deal";
        recommendStyle.cellType = 0;
        recommendStyle.filters = new ArrayList<>();
        recommendStyle.filters.add("cate");
        recommendStyle.filters.add("sort");
        recommendStyle.filters.add("dealFilter");
        recommendTemplate.style = recommendStyle;

        Map<String, TripListTemplate> defaultTemplates = new HashMap<>();
        defaultTemplates.put(DEFAULT_TEMPLATE_KEY, dealTemplate);
        defaultTemplates.put(DEAL_TEMPLATE_KEY, recommendTemplate);

        return defaultTemplates;
    }
}
