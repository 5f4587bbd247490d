/*
 * Moves the destination search list through three page lifecycle signals. On oncreate it stores a
 * TripListQuery page config under list_pageConfig, and on onviewcreated it builds the filter tree
 * and default selections. On onactivitycreated it binds request parameters to the page model and
 * sends a refresh signal. buildFilters and refreshList read the stored config back and dereference
 * it without a null check, so oncreate must be handled first.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.task;

import android.content.Context;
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
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.utils.SearchDataBinder;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.filter.FilterConfigFactory;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@TaskName("lifecycle")
public class LifecycleTask extends TaskBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    @TaskField
    private Context context;
    @TaskField
    private ListDataCenterInterface dataCenter;
    @TaskField
    private PageModel pageModel;

    public LifecycleTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e01526391569d84e45b9ad0bcf8bf55", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e01526391569d84e45b9ad0bcf8bf55", new Class[0], void.class);
        }
    }

    /**
     * A cityId entry in the signal's Bundle wins; otherwise the context's city from
     * CollectionUtils2 is used. The city goes into the query's time field, which refreshList and
     * SearchListTask read back as the city. Example: a Bundle holding cityId 10 gives time 10.
     */
    @TaskMethod("oncreate")
    private void setupPageConfig(TaskSignal taskSignal) {
        Bundle bundle;
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "3868fcdf5b88992f5edd8de778c33026", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "3868fcdf5b88992f5edd8de778c33026", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        // Data that is missing or is not a Bundle is treated as if no arguments were given.
        if (taskSignal.data == null || !(taskSignal.data instanceof Bundle)) {
            bundle = null;
        } else {
            bundle = (Bundle) taskSignal.data;
        }
        TripListQuery tripListQuery = new TripListQuery();
        if (bundle != null) {
            // containsKey is checked first because Bundle.getLong returns 0 for an absent key, and
            // that 0 would otherwise be taken as a real city id.
            Long valueOf = bundle.containsKey("cityId") ? Long.valueOf(bundle.getLong("cityId")) : null;
            tripListQuery.time = valueOf != null ? valueOf.longValue() : CollectionUtils2.getCityId(this.context);
        } else {
            tripListQuery.time = CollectionUtils2.getCityId(this.context);
        }
        tripListQuery.category = TripListHelper.defaultCategory();
        // starLevel 1 is later sent as the cateType request parameter.
        tripListQuery.starLevel = 1;
        this.dataCenter.setExtraData("list_pageConfig", tripListQuery);
    }

    /**
     * Stores the root filter under root:filter, flattens it into a key-to-item map, adjusts three
     * items, and saves the map as the default filter status that the list and click tasks read.
     * The getItem results are used without null checks, so the map must contain root:filter,
     * filter:dealAd and filter:sort.
     */
    @TaskMethod("onviewcreated")
    public void buildFilters(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f177cc9993a201219ff9aa2a1485b1de", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f177cc9993a201219ff9aa2a1485b1de", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
        FilterNode createRootFilter = FilterConfigFactory.createRootFilter();
        this.dataCenter.setFilterData("root:filter", createRootFilter);
        Map<String, FilterItem> buildFilterMap = FilterConfigFactory.buildFilterMap(createRootFilter);
        FilterItem rootItem = FilterUtils.getItem(buildFilterMap, "root:filter");
        rootItem.selected = true;
        // Each adjusted item is written back under its own key so the map holds the changed
        // object.
        buildFilterMap.put(rootItem.key, rootItem);
        FilterItem dealAdItem = FilterUtils.getItem(buildFilterMap, "filter:dealAd");
        dealAdItem.selected = false;
        buildFilterMap.put(dealAdItem.key, dealAdItem);
        FilterItem sortItem = FilterUtils.getItem(buildFilterMap, "filter:sort");
        // The sort label shows the chosen sort's name, or a fixed default label when no sort is
        // set.
        sortItem.displayName = tripListQuery.sortAndStar != null ? tripListQuery.sortAndStar.name : "智能排序";
        FilterItem createSortFilter = TripListFilterUtils.createSortFilter(tripListQuery.sortAndStar == null ? TripListQuery.defaultSort : tripListQuery.sortAndStar);
        // A null sort filter leaves the map's existing sort entry in place.
        if (createSortFilter != null) {
            buildFilterMap.put(createSortFilter.key, createSortFilter);
        }
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, buildFilterMap);
    }

    /**
     * Copies the page config into a Bundle, with the city taken from time and starLevel sent as
     * cateType. The Bundle is bound to the page model before /list/refresh is sent, so the refresh
     * starts only after the binding.
     */
    @TaskMethod("onactivitycreated")
    private void refreshList(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "ef6e45a6cb9e1135baff04b1ea8671df", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "ef6e45a6cb9e1135baff04b1ea8671df", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
        Bundle bundle = new Bundle();
        bundle.putLong("cateId", TripListHelper.getCategoryId(tripListQuery.category));
        bundle.putLong("cityId", tripListQuery.time);
        bundle.putInt("cateType", tripListQuery.starLevel);
        bundle.putString("innerChannel", tripListQuery.filterKey);
        bundle.putString("mypos", CollectionUtils2.getCurrentPosition());
        SearchDataBinder.bindFilterData(this.pageModel, bundle, true);
        this.pageModel.sendSignal(new TaskSignal("/list/refresh"));
    }
}
