/*
 * Builds the deal list page's shared state across the host lifecycle signals. On "oncreate" it
 * turns the launch Bundle, or defaults when there is none, into a TripListQuery and a PlaceInfo.
 * It stores these in listDataCenter along with an empty red-dot map and the category id. On
 * "onviewcreated" it builds the root filter tree, default filter selection and title state from
 * that query, so "oncreate" must come first. On "onactivitycreated" it triggers the style template
 * and starts three homepage loads keyed by category and city; ClickTask and TemplateTask later
 * read the stored keys.
 */
package com.meituan.android.travel.trip.newdeallist.task;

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
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.filter.FilterConfigFactory;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@TaskName(value = "lifecycle")
public class LifecycleTask extends TaskBase{
    /**
     * Patch hook checked by each PatchProxy.isSupport call here; when a patch applies, the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @TaskField
    private Context context;

    @TaskField
    private ListDataCenterInterface listDataCenter;

    /**
     * Page model used to trigger the template step and start named data loads.
     */
    @TaskField
    private PageModel dispatcher;



    public LifecycleTask(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75ec103e44adcef9ad6a4da9e72da719",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75ec103e44adcef9ad6a4da9e72da719", new Class[0],
                    void.class);
        }
    }

    /**
     * Handles "oncreate". A payload that is not a Bundle is treated like no bundle and takes the
     * default branch.
     */
    @TaskMethod(value="oncreate")
    private void handleCreate(TaskSignal signal){
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "52f2b06dcdc16ba55e38bc56617538be",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "52f2b06dcdc16ba55e38bc56617538be",
                    new Class[]{TaskSignal.class}, void.class);
            return;
        }
        Bundle bundle = null;
        if(signal.data != null && signal.data instanceof Bundle){
            bundle = (Bundle)signal.data;
        }

        TripListQuery query = new TripListQuery();
        PlaceInfo placeInfo = new PlaceInfo();
        if(bundle != null){
            query.category = (TripListCategory)bundle.getSerializable("category");
            // Both branches leave query.category non-null, which handleViewCreated and
            // handleActivityCreated rely on when they read its name and id.
            if (query.category == null) {
                query.category = new TripListCategory(20126L,"周边跟团");
            }
            // query.time holds the city id, and TemplateTask sends it as "cityId". Missing extras
            // fall back to star level 2 and the app's current city, while missing string extras
            // come back null.
            query.starLevel = bundle.getInt("cateType", 2);
            query.time = bundle.getLong("cityId", CollectionUtils2.getCityId(context));
            query.keyword = bundle.getString("cityName");
            query.sortAndStar = (TravelSortAndStarBean)bundle.getSerializable("sort_object");
            query.filterKey = bundle.getString("innerChannel");
            // The "fixed_location" extra is JSON text parsed with the shared Gson instance into a
            // Location.
            query.location = TravelGsonHelper.getGson().fromJson(bundle.getString("fixed_location"),Location.class);
            query.sourceTag = bundle.getString("ste");
        }else {
            query.category = new TripListCategory(20126L,"周边跟团");
            query.time = CollectionUtils2.getCityId(context);
            query.keyword = CollectionUtils2.getCityName(context);
            // Without a bundle the city name comes from the app instead of an extra; sortAndStar,
            // filterKey, location and sourceTag are not assigned here.
            query.starLevel = 2;
        }
        // The starting place is the query's city, with its id from query.time and its name from
        // query.keyword; ClickTask may later replace it.
        placeInfo.place = new Place(query.time,query.keyword);
        // Empty map of red-dot flags that TemplateTask fills with false entries for the selected
        // tab and category.
        Map<String, Boolean> hotRedData = new HashMap();

        listDataCenter.setExtraData("list_pageConfig",query);
        listDataCenter.setExtraData("list_pageStatus",placeInfo);
        listDataCenter.setExtraData("hot_red_data",hotRedData);
        // The category id is read here; a launch bundle without "category" got the default above.
        listDataCenter.setExtraData("cateId",query.category.id);

    }

    /**
     * Handles "onviewcreated". It creates a fresh root filter tree and stores it under
     * "root:filter", where ClickTask reads it. It then seeds the default filter selection and the
     * title from the query stored by handleCreate.
     */
    @TaskMethod(value = "onviewcreated")
    public void handleViewCreated(TaskSignal signal) {
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "f8e12780e2b109c1c9fb426b85d735b2",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "f8e12780e2b109c1c9fb426b85d735b2",
                    new Class[]{TaskSignal.class}, void.class);
            return;
        }
        TripListQuery query = (TripListQuery)listDataCenter.getExtraData("list_pageConfig");
        PlaceInfo placeInfo = (PlaceInfo) listDataCenter.getExtraData("list_pageStatus");
        FilterNode filterNode = FilterConfigFactory.createRootFilter();
        listDataCenter.setFilterData("root:filter", filterNode);
        Map<String, FilterItem> filterMap = FilterConfigFactory.buildFilterMap(filterNode);
        // Both items are looked up by key in the map built from the new tree. They display the
        // launch category name and the launch sort name, with a fixed default label when no sort
        // object came in.
        FilterItem categoryItem = FilterUtils.getItem(filterMap, "filter:cate");
        categoryItem.displayName = query.category.name;
        String sortName = "智能排序";
        FilterItem sortItem =  FilterUtils.getItem(filterMap, "filter:sort");
        if(query.sortAndStar != null)
            sortName = query.sortAndStar.name;
        sortItem.displayName =sortName;
        filterMap.put("filter:cate", categoryItem);
        // The sort filter is built from the launch sort or TripListQuery.defaultSort. When
        // non-null it is stored under its own key, so it replaces the "filter:sort" entry above if
        // the keys are equal.
        FilterItem sortFilter = TripListFilterUtils.createSortFilter(query.sortAndStar == null ? TripListQuery.defaultSort : query.sortAndStar);
        if (sortFilter != null) {
            filterMap.put(sortFilter.key, sortFilter);
        }
        // This map becomes the default selection that ClickTask and TemplateTask read back through
        // getDefaultFilterStatus.
        TripListFilterUtils.setDefaultFilterStatus(listDataCenter,filterMap);

        // The title shows the starting city name as default tab name and the category name as
        // default tab id; TemplateTask overwrites both after parsing the template result.
        TabListState titleState = new TabListState();
        titleState.defaultTabName = placeInfo.place.cityName;
        titleState.defaultTabId = query.category.name;
        listDataCenter.setExtraData("titleConfig",titleState);

    }


    /**
     * Handles "onactivitycreated". It triggers "style_template" before the loads, then sends one
     * cateId/fromCityId bundle to three loaders. Here fromCityId is the launch city from
     * query.time, not a place picked later.
     */
    @TaskMethod(value = "onactivitycreated")
    private void handleActivityCreated(TaskSignal signal) {
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "83749629634e2bc94286ea4b902741ec",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "83749629634e2bc94286ea4b902741ec",
                    new Class[]{TaskSignal.class}, void.class);
            return;
        }
        dispatcher.trigger("style_template");

        TripListQuery query = (TripListQuery)listDataCenter.getExtraData("list_pageConfig");
        Bundle bundle = new Bundle();
        long cateId = query.category.id;
        long fromCityId = query.time;
        bundle.putLong("cateId", cateId);
        bundle.putLong("fromCityId", fromCityId);
        dispatcher.loadData("gty_list_homepage", bundle);
        dispatcher.loadData("gty_list_hot_sale", bundle);
        dispatcher.loadData("gty_list_chart", bundle);


    }


    /**
     * Handles "onstart"; apart from the patch check it does nothing.
     */
    @TaskMethod(value="onstart")
    private void handleStart(TaskSignal signal){
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "9d07b8dd09340f4f50051fb24243bec4",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "9d07b8dd09340f4f50051fb24243bec4",
                    new Class[]{TaskSignal.class}, void.class);
        }
    }


}
