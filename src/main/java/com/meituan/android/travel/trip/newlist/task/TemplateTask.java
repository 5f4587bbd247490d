/*
 * Handles "parse_result" by turning the template map and the page config into page state, title
 * config, filter defaults and follow-up loads. It reads the config, page state, hot red map and
 * templates from dataCenter, then derives the style and the current tab from the category id. It
 * writes these back, then builds one Bundle of request params that is shared by the filter, float
 * ad, yellow bar and hot place loads. Last, it either asks for a location or sends
 * "/list/refresh".
 */
package com.meituan.android.travel.trip.newlist.task;

import android.os.Bundle;
import android.text.TextUtils;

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
import com.meituan.android.travel.trip.template.bean.TripListTemplate;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.HashMap;
import java.util.Map;

@TaskName(value = "template")
public class TemplateTask extends TaskBase {
    /**
     * Handle passed to PatchProxy.isSupport; when isSupport is true the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @TaskField
    private PageModel listModel;
    /**
     * Shared store, read for the config, state and templates and written back with the derived
     * data.
     */
    @TaskField
    private ListDataCenterInterface dataCenter;

    public TemplateTask() {
        if (PatchProxy.isSupport(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                "b55f6ff72afb378f94289e20dbecace1",
                6917529027641081856L,
                new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    "b55f6ff72afb378f94289e20dbecace1",
                    new Class[0],
                    void.class);
        }
    }

    /**
     * Runs on "parse_result". The values list_pageConfig and its category, list_pageStatus,
     * hot_red_data and titleConfig are all used without a null check, so each must be present.
     */
    @TaskMethod(value = "parse_result")
    private void parseResult(TaskSignal signal) {
        if (PatchProxy.isSupport(
                new Object[]{signal},
                this,
                changeQuickRedirect,
                false,
                "fa44d23359adf3f6e3fb76546ad69fb4",
                4611686018427387904L,
                new Class[]{TaskSignal.class},
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{signal},
                    this,
                    changeQuickRedirect,
                    false,
                    "fa44d23359adf3f6e3fb76546ad69fb4",
                    new Class[]{TaskSignal.class},
                    void.class);
            return;
        }
        TripListQuery pageConfig = (TripListQuery) dataCenter.getExtraData("list_pageConfig");
        PlaceInfo pageState = (PlaceInfo) dataCenter.getExtraData("list_pageStatus");
        Map<String, Boolean> isShows = (Map<String, Boolean>) dataCenter.getExtraData("hot_red_data");
        Map<String, TripListTemplate> map = (Map<String, TripListTemplate>) dataCenter.getOriginData("template_origin_data");

        // The same category id selects the style, the tab and the tab list, and is also sent in
        // the Bundle.
        long cateId = TripListHelper.getCategoryId(pageConfig.category);


        // 1. 样式 styles
        pageState.style = TripListTemplateHelper.getTripListStyle(cateId, map != null ? new HashMap<>(map) : null);

        // Each helper gets its own copy of the templates; a null map stays null. getTabList below
        // gets the original map.
        TripListTab currentTab = TripListTemplateHelper.getTripListTab(cateId, map != null ? new HashMap<>(map) : null);
        if (currentTab != null) {
            pageState.name = currentTab.tabId;
            pageState.description = currentTab.tabName;
            // The hot red flag is cleared for the current tab id and for the category id, so for
            // cateId 12 the keys set false are the tab id and "12".
            isShows.put(currentTab.tabId, false);
        }
        isShows.put(String.valueOf(cateId), false);
        dataCenter.setExtraData("hot_red_data", isShows);
        dataCenter.setExtraData("list_pageStatus", pageState);

        // 2. 标题 title
        TabListState title = (TabListState) dataCenter.getExtraData("titleConfig");
        if (pageState.style != null && !TravelCompatUtils.isCollectionEmpty(pageState.style.citys)) {
            // This is only set when the style lists cities. Otherwise showMap keeps whatever
            // titleConfig already held.
            title.showMap = pageState.style.citys.contains("from");
        }
        // With no place, the default tab name is null.
        title.defaultTabName = pageState.place != null ? pageState.place.cityName : null;
        title.defaultTabId = pageConfig.category.name;
        // Sorting is shown only when the star level and the style allow it; stars are always
        // shown.
        title.showSort = TripListHelper.isPoiStyleEnabled(pageConfig.starLevel, pageState.style);
        title.showStar = true;

        title.showFilter = TripListHelper.isPoiPage(pageState.style);
        title.tabs = TripListTemplateHelper.getTabList(cateId, map);
        dataCenter.setExtraData("titleConfig", title);

        // 3. 筛选 filter
        Map<String, FilterItem> filterDefaultStatus = TripListFilterUtils.getDefaultFilterStatus(dataCenter);
        // The style filters are applied on top of the stored defaults before these are saved back.
        filterDefaultStatus = TripListFilterUtils.applyStyleFilters(filterDefaultStatus, pageState.style);
        listModel.setData("showExternal", false); //初始化 数据之前，置为隐藏

        TripListFilterUtils.setDefaultFilterStatus(dataCenter, filterDefaultStatus);

        // The float ad flag uses the same POI-page test that gates the float ad load below.
        dataCenter.setExtraData("is_poi_float_show",
                TripListHelper.isPoiPage(pageState.style));

        // 4. 黄条、热门地区等数据的请求参数
        Bundle bundle = new Bundle();
        bundle.putLong("cateId", TripListHelper.getCategoryId(pageConfig.category));
        // cityId takes pageConfig.time as it stands.
        bundle.putLong("cityId", pageConfig.time);
        bundle.putInt("cateType", pageConfig.starLevel);
        bundle.putString("innerChannel", pageConfig.filterKey);
        bundle.putString("tab_id", pageState.name);
        // fromCityId falls back to that same value when the page state has no place.
        bundle.putLong("fromCityId", pageState.place != null ? pageState.place.cityId : pageConfig.time);
        bundle.putString("mypos", CollectionUtils2.getMyPos());

        TripListFilterUtils.sendFilterData(listModel, pageState.style, bundle, true);

        // 发送poi页浮动广告等数据
        if (TripListHelper.isPoiPage(pageState.style)) {
            listModel.loadData("poi_float_ad_data", bundle);
        }

        // 是否需要用户定位
        if (pageConfig.sortAndStar != null
                && TextUtils.equals(pageConfig.sortAndStar.selectKey, Query.Sort.distance.getKey())
                && pageConfig.location == null) {
            // With distance sort but no location, the page asks for a location and sets list
            // status 3 and load status 1 instead of refreshing.
            listModel.setData("loader_locate", null);

            dataCenter.setListStatus(3);
            dataCenter.setLoadStatus(1);
        } else {
            listModel.sendSignal(new TaskSignal("/list/refresh"));
        }

        // The yellow bar data is loaded in every case, whether or not a location was requested.
        listModel.loadData("yellow_bar_data", bundle);

        // 热门地区
        if (TripListHelper.isToCityPage(pageState.style)) {
            // Hot places are loaded only on to-city pages, with the same Bundle.
            listModel.loadData("deal_hot_place_data", bundle);
        }
    }


}
