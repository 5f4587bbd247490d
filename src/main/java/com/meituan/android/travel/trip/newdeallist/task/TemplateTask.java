/*
 * Reacts to a parsed template result by deriving the list style and the selected tab for the
 * current category. It updates the shared place, title, red-dot and filter state in
 * listDataCenter, then refreshes the list and starts the category-specific loads. It reads keys
 * that LifecycleTask stores ("list_pageConfig", "list_pageStatus", "hot_red_data", "titleConfig"
 * and the default filter selection), so those must be set before "parse_result" arrives.
 */
package com.meituan.android.travel.trip.newdeallist.task;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.trip.template.TripListTemplateHelper;
import com.meituan.android.travel.trip.template.bean.TripListTab;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@TaskName(value="template")
public class TemplateTask extends TaskBase{
    public static ChangeQuickRedirect changeQuickRedirect;

    @TaskField
    private ListDataCenterInterface listDataCenter;

    /**
     * Page model used to set "showExternal", send the refresh signal and start data loads.
     */
    @TaskField
    private PageModel dispatcher;


    public TemplateTask(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e299d50b684c996cbd7e5ac634bcde5",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e299d50b684c996cbd7e5ac634bcde5", new Class[0],
                    void.class);
        }
    }

    /**
     * Handles "parse_result". Style and tab both come from the raw data under
     * "template_origin_data"; each helper gets its own HashMap copy, or null when no template data
     * exists.
     */
    @TaskMethod(value = "parse_result")
    private void handleParseResult(TaskSignal signal) {
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "676d6fb69f385b4f5cba2ae4cb106179",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "676d6fb69f385b4f5cba2ae4cb106179",
                    new Class[]{TaskSignal.class}, void.class);
            return;
        }
        TripListQuery query = (TripListQuery)listDataCenter.getExtraData("list_pageConfig");
        PlaceInfo poi = (PlaceInfo) listDataCenter.getExtraData("list_pageStatus");
        Map<String, Boolean> hotRedStatus = (Map) listDataCenter.getExtraData("hot_red_data");
        Map templateOrign = (Map) listDataCenter.getOriginData("template_origin_data");
        long category = TripListHelper.getCategoryId(query.category);
        poi.style = TripListTemplateHelper.getTripListStyle(category, templateOrign != null ? new HashMap(templateOrign) : null);

        TripListTab selectTab = TripListTemplateHelper.getTripListTab(category, templateOrign != null ? new HashMap(templateOrign) : null);
        // With a selected tab, its id becomes poi.name, later sent as "tab_id" and used in
        // ClickTask's stid, and its red dot is cleared. Without one, poi.name keeps its earlier
        // value.
        if (selectTab != null) {
            poi.name = selectTab.tabId;
            poi.description = selectTab.tabName;
            hotRedStatus.put(selectTab.tabId, false);
        }
        // The category's own red dot is cleared under its id as a string, for example key "20126".
        hotRedStatus.put(String.valueOf(category), false);
        listDataCenter.setExtraData("hot_red_data", hotRedStatus);
        listDataCenter.setExtraData("list_pageStatus", poi);

        TabListState titleState = (TabListState) listDataCenter.getExtraData("titleConfig");
        // The title city is refreshed only when a place exists, while the tab id always follows
        // the category name.
        if (poi.place != null) {
            titleState.defaultTabName = poi.place.cityName;
        }
        titleState.defaultTabId = query.category.name;
        listDataCenter.setExtraData("titleConfig",titleState);

        // Style-specific filters are layered onto the default selection and stored back before the
        // refresh signal goes out.
        Map<String, FilterItem> filterInfo = TripListFilterUtils.getDefaultFilterStatus(listDataCenter);
        filterInfo = TripListFilterUtils.applyStyleFilters(filterInfo, poi.style);
        dispatcher.setData("showExternal", false);
        TripListFilterUtils.setDefaultFilterStatus(listDataCenter,filterInfo);

        listDataCenter.setExtraData("is_poi_float_show", TripListHelper.isPoiPage((poi.style)));

        // In the load parameters, "fromCityId" prefers the current place's city and falls back to
        // query.time, while "cityId" is always query.time. "tab_id" is null if no tab was ever
        // chosen.
        Bundle bundle = new Bundle();
        bundle.putLong("cateId", TripListHelper.getCategoryId(query.category));
        bundle.putLong("cityId", query.time);
        bundle.putInt("cateType", query.starLevel);
        bundle.putString("innerChannel", query.filterKey);
        bundle.putString("tab_id",poi.name);
        bundle.putLong("fromCityId",poi.place != null ? poi.place.cityId : query.time);
        bundle.putString("mypos", CollectionUtils2.getPosition());
        // The refresh signal is sent before the loads start, and "deal_hot_place_data" is
        // requested only for to-city styles.
        dispatcher.sendSignal(new TaskSignal("/list/refresh"));

        dispatcher.loadData("sort_data",bundle);
        dispatcher.loadData("gty_category_key", bundle);
        dispatcher.loadData("deal_ad_data", bundle);
        if (TripListHelper.isToCityPage(poi.style)) {
            dispatcher.loadData("deal_hot_place_data", bundle);
        }

    }

}
