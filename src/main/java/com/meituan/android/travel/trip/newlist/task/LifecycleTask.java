/*
 * Sets up the travel list page state as lifecycle signals arrive. On create it builds a
 * TripListQuery from the launch Bundle or from defaults, a PlaceInfo holding a Place for that
 * city, and an empty tab flag map, and stores all three in the list data center. On view creation
 * it reads them back, builds the root filter tree, seeds the category and sort selections, and
 * stores the default filter status and the title config. The action bar task reads these same
 * keys, so "oncreate" must run before "onviewcreated" and before any click. On activity creation
 * it triggers "style_template", and on each start it re-sends the header parse signal when ad data
 * is present.
 */
package com.meituan.android.travel.trip.newlist.task;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.poilist.report.PoiListReport;
import com.meituan.android.travel.trip.list.poilist.request.AdConfigRetrofit;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.filter.FilterConfigFactory;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@TaskName(value = "lifecycle")
public class LifecycleTask extends TaskBase {
    /**
     * Redirect hook: when PatchProxy reports a redirect, the handler body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @TaskField
    private Context context;
    @TaskField
    private ListDataCenterInterface dataCenter;
    @TaskField
    private PageModel model;

    public LifecycleTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28e1bdbc74c2f45af17d906db6b0987f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28e1bdbc74c2f45af17d906db6b0987f", new Class[0], void.class);
        }
    }

    /**
     * taskSignal itself must be non-null. Only its data may be null or of another type, and in
     * both cases the defaults branch below is used.
     */
    @TaskMethod(value = "oncreate")
    private void handleCreate(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "43135c5fc28696fda77bf814f54a9f20", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "43135c5fc28696fda77bf814f54a9f20", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        Bundle bundle = (taskSignal.data == null || !(taskSignal.data instanceof Bundle)) ? null : (Bundle) taskSignal.data;
        TripListQuery tripListQuery = new TripListQuery();
        PlaceInfo placeInfo = new PlaceInfo();
        if (bundle != null) {
            tripListQuery.category = (TripListCategory) bundle.getSerializable("category");
            if (tripListQuery.category == null) {
                tripListQuery.category = TripListHelper.defaultCategory();
            }
            // If cateType is missing it defaults to 2, and cityId defaults to the current city
            // from the context. A missing category takes the default; cityName, sort_object,
            // innerChannel and ste stay null when absent.
            tripListQuery.starLevel = bundle.getInt("cateType", 2);
            tripListQuery.time = bundle.getLong("cityId", CollectionUtils2.getCityId(this.context));
            tripListQuery.keyword = bundle.getString("cityName");
            tripListQuery.sortAndStar = (TravelSortAndStarBean) bundle.getSerializable("sort_object");
            tripListQuery.filterKey = bundle.getString("innerChannel");
            // Gson returns null for a null string, so a missing "fixed_location" leaves location
            // null.
            tripListQuery.location = TravelGsonHelper.getGson().fromJson(bundle.getString("fixed_location"), Location.class);
            tripListQuery.sourceTag = bundle.getString("ste");
        } else {
            // Without a bundle, the city id and name both come from the context, with the default
            // category and cateType 2. Sort, channel, location and source tag stay unset.
            tripListQuery.category = TripListHelper.defaultCategory();
            tripListQuery.time = CollectionUtils2.getCityId(this.context);
            tripListQuery.keyword = CollectionUtils2.getCityName(this.context);
            tripListQuery.starLevel = 2;
        }
        // The Place is built from the query's time and keyword. A bundle without "cityName"
        // therefore yields a place whose name is null.
        placeInfo.place = new Place(tripListQuery.time, tripListQuery.keyword);
        // A fresh empty map is created on each create. Tab clicks add entries to it keyed by tab
        // id.
        HashMap hashMap = new HashMap();
        this.dataCenter.setExtraData("list_pageConfig", tripListQuery);
        this.dataCenter.setExtraData("list_pageStatus", placeInfo);
        this.dataCenter.setExtraData("hot_red_data", hashMap);
    }

    /**
     * Reads the query and status stored by handleCreate, so it must run after that handler.
     */
    @TaskMethod(value = "onviewcreated")
    public void handleViewCreated(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "285836fd8ba2a02fc9a041cd945f5914", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "285836fd8ba2a02fc9a041cd945f5914", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
        PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
        // Stored under "root:filter". Tab and title clicks look up "filter:cate" within it.
        FilterNode rootFilter = FilterConfigFactory.createRootFilter();
        this.dataCenter.setFilterData("root:filter", rootFilter);
        Map filterMap = FilterConfigFactory.buildFilterMap(rootFilter);
        FilterItem cateFilter = FilterUtils.getItem(filterMap, "filter:cate");
        // tripListQuery.category must be non-null here. A bundle without "category" gets the
        // default category.
        cateFilter.selectedName = tripListQuery.category.name;
        // The sort selection shows a fixed default label when no sort object was passed, otherwise
        // the sort object's name.
        FilterUtils.getItem(filterMap, "filter:sort").selectedName = tripListQuery.sortAndStar == null ? "智能排序" : tripListQuery.sortAndStar.name;
        filterMap.put("filter:cate", cateFilter);
        // Without a sort object, TripListQuery.defaultSort supplies the sort filter. A null result
        // adds no extra sort entry.
        FilterItem sortFilter = TripListFilterUtils.createSortFilter(tripListQuery.sortAndStar == null ? TripListQuery.defaultSort : tripListQuery.sortAndStar);
        if (sortFilter != null) {
            filterMap.put(sortFilter.key, sortFilter);
        }
        // This map becomes the baseline default filter status that tab clicks later start from.
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, filterMap);
        TabListState tabListState = new TabListState();
        tabListState.showMap = false;
        // The title shows the city name as the default tab and the category name as its id. The
        // map is hidden, sort, star and filter are shown, and there are no tabs. Tab clicks later
        // recompute showSort.
        tabListState.defaultTabName = placeInfo.place.cityName;
        tabListState.defaultTabId = tripListQuery.category.name;
        tabListState.showSort = true;
        tabListState.showStar = true;
        tabListState.showFilter = true;
        tabListState.tabs = null;
        this.dataCenter.setExtraData("titleConfig", tabListState);
        // The view report is sent only for styles that isPoiPage accepts.
        if (TripListHelper.isPoiPage(placeInfo.style)) {
            PoiListReport.reportPoiListView();
        }
    }

    /**
     * Once the activity is created, asks the page model to run "style_template".
     */
    @TaskMethod(value = "onactivitycreated")
    private void handleActivityCreated(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "d60f63120ed0264ca42df1a95977348d", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "d60f63120ed0264ca42df1a95977348d", new Class[]{TaskSignal.class}, void.class);
        } else {
            this.model.trigger("style_template");
        }
    }

    /**
     * On every start, if the yellow bar ad config is already stored with non-empty data, signals
     * "parse_header_result" so the stored response is parsed again.
     */
    @TaskMethod(value = "onstart")
    private void handleStart(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "55540cdf6e52a2a71420f646f916299e", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "55540cdf6e52a2a71420f646f916299e", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        AdConfigRetrofit.AdConfigResponse adConfigResponse = (AdConfigRetrofit.AdConfigResponse) this.dataCenter.getOriginData("yellow_bar_origin_data");
        if (adConfigResponse != null && !TravelCompatUtils.isCollectionEmpty(adConfigResponse.data)) {
            this.model.sendSignal(new TaskSignal("parse_header_result"));
        }
    }
}
