package com.meituan.android.travel.trip.newlist.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.service.IntentRouterService;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.jjdata.JjDataBean;
import com.meituan.android.travel.trip.list.poilist.report.PoiListReport;
import com.meituan.android.travel.trip.list.toolbar.bean.PoiFilterData;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newdeallist.GroupTourDealListActivity;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.newlist.data.TextFlag;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.filter.FilterTagEvent;
import com.meituan.android.travel.trip.newlist.filter.TripFilterNode;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.trip.newlist.utils.TripListTracker;
import com.meituan.android.travel.trip.template.TripListTemplateHelper;
import com.meituan.android.travel.trip.template.bean.TripListTab;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@TaskName(value = "filter")
public class FilterTask extends TaskBase {

    /**
     * Patch redirect passed to PatchProxy.isSupport at the top of every method. When that check
     * succeeds, the call goes through PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @TaskField
    protected ListDataCenterInterface dataCenter;
    @TaskField
    protected PageModel pageRouter;
    @TaskField
    protected Context context;
    /**
     * Ids of dealAd group nodes whose filter type is "checklist". The set is replaced by a new one
     * on each dealad_loaded, so ids from an earlier load are dropped. Before any load it is null,
     * and onDealAdClick treats that like a set with no checklist groups.
     */
    private Set<String> checkedDealAdIds;

    public FilterTask() {
        // With no patch installed, the constructor does nothing and leaves every field at its
        // default.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0343da22ade64e28dbf6bb183a77e1ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0343da22ade64e28dbf6bb183a77e1ba", new Class[0], Void.TYPE);
        }
    }

    /**
     * Toggles the toolbar tab named by the event's filterId. "pop_up_status" records which tab has
     * its popup open (label) and whether one is open (selected). There are four cases. With
     * nothing open, clicking a popup tab opens it. Clicking the open tab closes it. Clicking
     * another popup tab closes the open one and opens the clicked one. Clicking "filter:poiAd"
     * closes any open tab and flips the poiAd selection. Signals without a FilterTagEvent are
     * ignored.
     */
    @TaskMethod(value = "update_toolbar")
    public void updateToolbar(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f5f0b77189e7df32aab27fcaf04abd67", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f5f0b77189e7df32aab27fcaf04abd67", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        // Stays false in the close branch, so clicking the tab that is already open leaves its
        // item deselected.
        boolean itemSelected = false;
        if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            // Missing on the first click of a page. A fresh flag is used instead and saved at the
            // end.
            TextFlag pop_up_status = (TextFlag) this.dataCenter.getExtraData("pop_up_status");
            if (pop_up_status == null) {
                pop_up_status = new TextFlag();
            }
            // restoreFilterStatus runs only while a popup is flagged open, and before the status
            // map is read, so this click starts from whatever the restore leaves.
            // backupFilterStatus further down runs whenever a popup opens, and together they form
            // the backup and restore pair.
            if (pop_up_status.selected) {
                TripListFilterUtils.restoreFilterStatus(this.dataCenter);
            }
            Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            // Looked up before the branches because the poiAd branch flips its current selected
            // value.
            FilterItem clickedItem = FilterUtils.getItem(statusMap, filterTagEvent.filterId);
            // The poiAd tag never becomes the label, because both opening branches exclude it. A
            // label is therefore either empty or the id of a popup tab.
            if (TextUtils.isEmpty(pop_up_status.label) && !TextUtils.equals("filter:poiAd", filterTagEvent.filterId)) {
                pop_up_status.label = filterTagEvent.filterId;
                pop_up_status.selected = true;
                itemSelected = true;
            } else if (TextUtils.equals(pop_up_status.label, filterTagEvent.filterId)) {
                pop_up_status.label = "";
                pop_up_status.selected = false;
            } else if (!TextUtils.equals("filter:poiAd", filterTagEvent.filterId)) {
                FilterItem openedItem = FilterUtils.getItem(statusMap, pop_up_status.label);
                openedItem.selected = false;
                statusMap.put(pop_up_status.label, TripListFilterUtils.refreshSelectedState(openedItem));
                pop_up_status.label = filterTagEvent.filterId;
                pop_up_status.selected = true;
                itemSelected = true;
            } else {
                // A poiAd click also closes any open popup tab before its own toggle. Here the
                // opened item is stored as it is, without refreshSelectedState.
                if (!TextUtils.isEmpty(pop_up_status.label)) {
                    FilterItem openedItem = FilterUtils.getItem(statusMap, pop_up_status.label);
                    openedItem.selected = false;
                    statusMap.put(pop_up_status.label, openedItem);
                }
                pop_up_status.label = "";
                pop_up_status.selected = false;
                // the poiAd tag toggles its own selection
                itemSelected = !clickedItem.selected;
            }
            // Written to the clicked item in every case. The refreshSelectedState result of this
            // item is what gets stored below.
            clickedItem.selected = itemSelected;
            // Only when a popup ends up open: a dealAd popup first gets onDealAdCateChange applied
            // to the map, and then the status is backed up. The backup is taken from dataCenter
            // before the map edited here is written back a few steps later.
            if (pop_up_status.selected) {
                if (TextUtils.equals(pop_up_status.label, "filter:dealAd")) {
                    statusMap = onDealAdCateChange(statusMap);
                }
                TripListFilterUtils.backupFilterStatus(this.dataCenter);
            }
            FilterItem itemCopy = TripListFilterUtils.refreshSelectedState(clickedItem);
            // Stored under the clicked id. The poiAd report below reads this stored item's
            // selected flag, not clickedItem's.
            statusMap.put(filterTagEvent.filterId, itemCopy);
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
            this.dataCenter.setExtraData("pop_up_status", pop_up_status);
            // Only the poiAd tag refreshes the list at once; opening or closing any other tab
            // changes toolbar state only.
            if (TextUtils.equals(filterTagEvent.filterId, "filter:poiAd")) {
                this.pageRouter.sendSignal(new TaskSignal("/list/refresh"));
                if (itemCopy.selected) {
                    PoiListReport.reportPoiAdSelected(itemCopy.title);
                }
            }
        }
    }

    /**
     * Closes popups without confirming: the status is restored first, then clearPopupStatus
     * deselects the open tab's item and resets the flag. The order matters because
     * clearPopupStatus reads and writes the stored map after the restore.
     */
    @TaskMethod(value = "operate_popups_dismiss")
    public void dismissPopups(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "477005a1e5d81d9cfb1e9bc06c574c92", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "477005a1e5d81d9cfb1e9bc06c574c92", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        TripListFilterUtils.restoreFilterStatus(this.dataCenter);
        clearPopupStatus();
    }

    /**
     * Deselects the item of the tab named by "pop_up_status".label, then stores the flag back with
     * an empty label and selected false. With no tab open it skips the status map, so a second
     * call only rewrites the flag.
     */
    private void clearPopupStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37ae84577658003a927afd0b95686aac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37ae84577658003a927afd0b95686aac", new Class[0], Void.TYPE);
            return;
        }
        TextFlag pop_up_status = (TextFlag) this.dataCenter.getExtraData("pop_up_status");
        if (pop_up_status == null) {
            pop_up_status = new TextFlag();
        }
        if (!TextUtils.isEmpty(pop_up_status.label)) {
            Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            FilterItem openedItem = FilterUtils.getItem(statusMap, pop_up_status.label);
            openedItem.selected = false;
            statusMap.put(pop_up_status.label, TripListFilterUtils.refreshSelectedState(openedItem));
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
        }
        pop_up_status.label = "";
        pop_up_status.selected = false;
        this.dataCenter.setExtraData("pop_up_status", pop_up_status);
    }

    /**
     * Builds the category popup tree under the "filter:cate" node from "category_origin_data".
     * Top-level nodes are "cate:<id>", and categories with a list get child nodes
     * "cate:<parentId>_<childId>", each with its own status item. Items are selected by matching
     * list_pageConfig.category.id, and when data is present "list_pageConfig", "titleConfig" and
     * the "filter:cate" node must exist. Example: selected id 12 under parent 10 marks
     * "cate:10_12" and "cate:10" selected and names the tab after category 12, unless a category
     * already matched.
     */
    @TaskMethod(value = "category_loaded")
    private void onCategoryLoaded(TaskSignal taskSignal) {
        // Becomes true once any top-level category has sub-categories, and its negation is stored
        // as "is_cate_window_single".
        boolean hasSubCategories = false;
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "15c00b33c539ef623b74d983826fa575", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "15c00b33c539ef623b74d983826fa575", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem cateItem = FilterUtils.getItem(statusMap, "filter:cate");
        List<TripListCategory> CATEGORY_ORIGIN_DATA = (List<TripListCategory>) this.dataCenter.getOriginData("category_origin_data");
        if (!TravelCompatUtils.isCollectionEmpty((Collection) CATEGORY_ORIGIN_DATA)) {
            TripListQuery LIST_PAGE_CONFIG = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            TabListState tabListState = (TabListState) this.dataCenter.getExtraData("titleConfig");
            long selectedCateId = LIST_PAGE_CONFIG.category.id;
            FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
            TripFilterNode filterNode2 = (TripFilterNode) FilterUtils.findNode(filterNode, "filter:cate");
            ArrayList arrayList = new ArrayList();
            // Matched category that names the tab and sets titleConfig.defaultTabId. A later
            // top-level match replaces it.
            TripListCategory tripListCategory = null;
            for (TripListCategory tripListCategory2 : CATEGORY_ORIGIN_DATA) {
                TripFilterNode filterNode3 = new TripFilterNode();
                filterNode3.nodeId = "cate:" + tripListCategory2.id;
                filterNode3.parent = filterNode2;
                FilterItem categoryItem = TripListFilterUtils.createCategoryFilter(tripListCategory2, filterNode3.nodeId);
                if (selectedCateId == tripListCategory2.id) {
                    categoryItem.selected = true;
                    tripListCategory = tripListCategory2;
                }
                statusMap.put(filterNode3.getId(), categoryItem);
                if (!TravelCompatUtils.isCollectionEmpty((Collection) tripListCategory2.list)) {
                    ArrayList arrayList2 = new ArrayList();
                    // Seeded from the current match and written back after the inner loop.
                    TripListCategory tripListCategory3 = tripListCategory;
                    for (TripListCategory tripListCategory4 : tripListCategory2.list) {
                        TripFilterNode filterNode4 = new TripFilterNode();
                        filterNode4.nodeId = "cate:" + tripListCategory2.id + "_" + tripListCategory4.id;
                        filterNode4.parent = filterNode3;
                        arrayList2.add(filterNode4);
                        FilterItem subCategoryItem = TripListFilterUtils.createCategoryFilter(tripListCategory4, filterNode4.nodeId);
                        if (selectedCateId == tripListCategory4.id) {
                            // an already matched category keeps precedence for the title
                            tripListCategory3 = tripListCategory3 == null ? tripListCategory4 : tripListCategory3;
                            subCategoryItem.selected = true;
                            // A selected sub-category also marks its parent selected.
                            categoryItem.selected = true;
                        }
                        statusMap.put(filterNode4.getId(), subCategoryItem);
                    }
                    filterNode3.children = arrayList2;
                    tripListCategory = tripListCategory3;
                    hasSubCategories = true;
                }
                arrayList.add(filterNode3);
            }
            // With no match, the tab title and titleConfig.defaultTabId keep their old values.
            if (tripListCategory != null) {
                cateItem.title = tripListCategory.name;
                tabListState.defaultTabId = tripListCategory.name;
            }
            cateItem.visible = true;
            filterNode2.children = arrayList;
            this.dataCenter.setFilterData("root:filter", filterNode);
            this.dataCenter.setExtraData("titleConfig", tabListState);
            // Example: two categories, neither with a list, leave hasSubCategories false and store
            // true here.
            this.dataCenter.setExtraData("is_cate_window_single", Boolean.valueOf(!hasSubCategories));
        } else {
            // With no category data the tab is hidden, and the existing children of "filter:cate"
            // are left in place.
            cateItem.visible = false;
        }
        statusMap.put("filter:cate", cateItem);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
    }

    /**
     * Builds one level of area nodes "area:<areaId>" under "filter:area" from "area_origin_data".
     * Only the area whose id equals TripListQuery.allArea.areaId starts selected, and the tab
     * title becomes allArea's name. The initial selection therefore comes from that static value,
     * not from the page config.
     */
    @TaskMethod(value = "area_loaded")
    private void onAreaLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "d8d00d44d3a3dfa79d4365435d135feb", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "d8d00d44d3a3dfa79d4365435d135feb", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        List<TripListArea> AREA_ORIGIN_DATA = (List<TripListArea>) this.dataCenter.getOriginData("area_origin_data");
        FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
        TripFilterNode filterNode2 = (TripFilterNode) FilterUtils.findNode(filterNode, "filter:area");
        Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem areaItem = FilterUtils.getItem(statusMap, "filter:area");
        if (!TravelCompatUtils.isCollectionEmpty((Collection) AREA_ORIGIN_DATA) && filterNode2 != null) {
            this.dataCenter.getExtraData("list_pageConfig");
            long selectedAreaId = TripListQuery.allArea.areaId;
            ArrayList arrayList = new ArrayList();
            for (TripListArea tripListArea : AREA_ORIGIN_DATA) {
                TripFilterNode filterNode3 = new TripFilterNode();
                filterNode3.nodeId = "area:" + tripListArea.areaId;
                filterNode3.parent = filterNode2;
                FilterItem childItem = TripListFilterUtils.createAreaFilter(tripListArea, filterNode3.nodeId);
                childItem.selected = selectedAreaId == tripListArea.areaId;
                statusMap.put(filterNode3.getId(), childItem);
                arrayList.add(filterNode3);
            }
            filterNode2.children = arrayList;
            areaItem.visible = true;
            areaItem.title = TripListQuery.allArea.areaName;
        } else if (filterNode2 != null) {
            filterNode2.children = null;
            areaItem.visible = false;
        }
        statusMap.put("filter:area", areaItem);
        this.dataCenter.setFilterData("root:filter", filterNode);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
    }

    /**
     * Fills the sort popup from "sort_origin_data" as nodes "sort:<selectKey>". Unlike the other
     * loads, it starts from the status items already stored under those ids. A sort chosen before
     * a reload keeps its selected flag, while its id, title, key, value and extras are rewritten.
     */
    @TaskMethod(value = "sort_loaded")
    private void onSortLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "d7684950b36230bd13b677720e222ed0", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "d7684950b36230bd13b677720e222ed0", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        List<TravelSortAndStarBean> SORT_ORIGIN_DATA = (List<TravelSortAndStarBean>) this.dataCenter.getOriginData("sort_origin_data");
        FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
        TripFilterNode filterNode2 = (TripFilterNode) FilterUtils.findNode(filterNode, "filter:sort");
        Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem sortItem = FilterUtils.getItem(statusMap, "filter:sort");
        if (!TravelCompatUtils.isCollectionEmpty((Collection) SORT_ORIGIN_DATA) && filterNode2 != null) {
            ArrayList arrayList = new ArrayList();
            // The tab title defaults to TripListQuery.defaultSort.name and is replaced by the
            // title of each selected child, so the last selected one wins. Example: children
            // "smart" and "distance" with only "distance" selected give the title of "distance".
            String selectedName = TripListQuery.defaultSort.name;
            for (TravelSortAndStarBean travelSortAndStarBean : SORT_ORIGIN_DATA) {
                TripFilterNode filterNode3 = new TripFilterNode();
                filterNode3.nodeId = "sort:" + travelSortAndStarBean.selectKey;
                filterNode3.parent = filterNode2;
                FilterItem childItem = FilterUtils.getItem(statusMap, filterNode3.nodeId);
                childItem.id = filterNode3.nodeId;
                childItem.title = travelSortAndStarBean.name;
                childItem.key = "sort";
                childItem.value = travelSortAndStarBean.selectKey;
                // extras is replaced by an empty Bundle on every load, so values kept in the old
                // extras are lost.
                childItem.extras = new Bundle();
                selectedName = childItem.selected ? childItem.title : selectedName;
                statusMap.put(filterNode3.getId(), childItem);
                arrayList.add(filterNode3);
            }
            filterNode2.children = arrayList;
            sortItem.visible = true;
            sortItem.title = selectedName;
        } else if (filterNode2 != null) {
            filterNode2.children = null;
            sortItem.visible = false;
        }
        this.dataCenter.setFilterData("root:filter", filterNode);
        statusMap.put("filter:sort", sortItem);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
    }

    /**
     * Sets the single poiAd toggle from "poi_ad_origin_data". It has no tree node, only a status
     * item. Missing or invalid data disables and hides the item, while its title, key and value
     * keep what they held.
     */
    @TaskMethod(value = "poiad_loaded")
    private void onPoiAdLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "23f90995a5678ba55d32ad7a5c9511a1", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "23f90995a5678ba55d32ad7a5c9511a1", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        PoiFilterData POI_AD_ORIGIN_DATA = (PoiFilterData) this.dataCenter.getOriginData("poi_ad_origin_data");
        Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem poiAdItem = FilterUtils.getItem(statusMap, "filter:poiAd");
        if (POI_AD_ORIGIN_DATA != null && !POI_AD_ORIGIN_DATA.isInvalid()) {
            poiAdItem.enabled = true;
            poiAdItem.visible = true;
            poiAdItem.title = POI_AD_ORIGIN_DATA.name;
            poiAdItem.key = POI_AD_ORIGIN_DATA.selectkey;
            poiAdItem.value = POI_AD_ORIGIN_DATA.value;
        } else {
            poiAdItem.enabled = false;
            poiAdItem.visible = false;
        }
        statusMap.put("filter:poiAd", poiAdItem);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
    }

    /**
     * Builds the dealAd filter tree under "filter:dealAd" from "deal_ad_origin_data". Each filter
     * of type "checklist" or "laylist" becomes a group "dealad:<key>" whose extras carry the
     * "dealAd_title_suffix" string. Each entry of its values map becomes a child
     * "dealad:<key>_<entryKey>", made from the entry's key and value. Example: key "k" with values
     * {"a": "A"} gives "dealad:k" and the child "dealad:k_a".
     */
    @TaskMethod(value = "dealad_loaded")
    private void onDealAdLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "2abda64a72119c157dea894105136325", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "2abda64a72119c157dea894105136325", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        this.checkedDealAdIds = new HashSet();
        List<Filter> DEAL_AD_ORIGIN_DATA = (List<Filter>) this.dataCenter.getOriginData("deal_ad_origin_data");
        FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
        TripFilterNode filterNode2 = (TripFilterNode) FilterUtils.findNode(filterNode, "filter:dealAd");
        Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem dealAdItem = FilterUtils.getItem(statusMap, "filter:dealAd");
        if (!TravelCompatUtils.isCollectionEmpty((Collection) DEAL_AD_ORIGIN_DATA) && filterNode2 != null) {
            ArrayList arrayList = new ArrayList();
            for (Filter filter : DEAL_AD_ORIGIN_DATA) {
                // Null filters and filters of any other type are skipped, so they get neither a
                // node nor a status item.
                if (filter != null && (TextUtils.equals(filter.getType(), "checklist") || TextUtils.equals(filter.getType(), "laylist"))) {
                    TripFilterNode filterNode3 = new TripFilterNode();
                    filterNode3.nodeId = "dealad:" + filter.getKey();
                    filterNode3.parent = filterNode2;
                    FilterItem groupItem = TripListFilterUtils.createFilter(filterNode3.nodeId, filter.getName(), filter.getKey(), null);
                    groupItem.extras.putString("dealAd_title_suffix", this.context.getString(R.string.trip_travel__package_filter_no_limit));
                    statusMap.put(filterNode3.getId(), groupItem);
                    arrayList.add(filterNode3);
                    // Children of "checklist" groups get clearSiblingSelection before toggleNode in
                    // onDealAdClick. Children of "laylist" groups toggle on their own.
                    if (TextUtils.equals(filter.getType(), "checklist")) {
                        this.checkedDealAdIds.add(filterNode3.getId());
                    }
                    if (!TravelCompatUtils.isMapEmpty(filter.getValues())) {
                        ArrayList arrayList2 = new ArrayList();
                        // Children follow the iteration order of the values map.
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) filter.getValues().entrySet()) {
                            TripFilterNode filterNode4 = new TripFilterNode();
                            filterNode4.nodeId = "dealad:" + filter.getKey() + "_" + (String) entry.getKey();
                            filterNode4.parent = filterNode3;
                            FilterItem valueItem = TripListFilterUtils.createFilter(filterNode4.nodeId, (String) entry.getValue(), filter.getKey(), entry.getKey());
                            statusMap.put(filterNode4.getId(), valueItem);
                            arrayList2.add(filterNode4);
                        }
                        filterNode3.children = arrayList2;
                    }
                }
            }
            // Set even when no filter passed the type check, which leaves an empty children list
            // while the tab is made visible.
            filterNode2.children = arrayList;
            dealAdItem.visible = true;
        } else if (filterNode2 != null) {
            filterNode2.children = null;
            dealAdItem.visible = false;
        }
        this.dataCenter.setFilterData("root:filter", filterNode);
        statusMap.put("filter:dealAd", dealAdItem);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
    }

    /**
     * Handles a click in the category popup. A node with children only moves the selection to it
     * among its siblings. A leaf commits the choice: every category selection is cleared, the leaf
     * and its parents are marked, and the backup snapshot is dropped. The leaf's cateId then
     * decides between opening another list page and handing this one to "close_page", or
     * reconfiguring and refreshing the current page.
     */
    @TaskMethod(value = "cate_click")
    private void onCateClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "4f84dc689e279c79e6574cd30de45c49", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "4f84dc689e279c79e6574cd30de45c49", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        long cateId;
        if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get(filterTagEvent.filterKey);
            FilterNode clickedNode = FilterUtils.findNode(filterNode, filterTagEvent.filterId);
            Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            if (clickedNode != null) {
                if (TravelCompatUtils.isCollectionEmpty((Collection) clickedNode.getChildren())) {
                    Map newStatus = TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode(filterNode, "filter:cate"), statusMap);
                    newStatus = TripListFilterUtils.markSelectedWithParent(clickedNode, newStatus);
                    TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, newStatus);
                    // Clears the "backup_status" snapshot right after the new selection is stored,
                    // as the area, sort-click and confirm handlers also do.
                    this.dataCenter.setFilterStatusData("backup_status", null);
                    // A separate patch key covers the title and routing step below. When it is
                    // patched, only that step is replaced.
                    if (PatchProxy.isSupport(new Object[]{clickedNode}, this, changeQuickRedirect, false, "95e8134583349c108e7a38ac96815a43", 4611686018427387904L, new Class[]{FilterNode.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{clickedNode}, this, changeQuickRedirect, false, "95e8134583349c108e7a38ac96815a43", new Class[]{FilterNode.class}, Void.TYPE);
                    } else if (clickedNode != null) {
                        // The title and page settings are worked out on the map returned by
                        // copyFilterStatus. Only the final, same-page branch stores that map.
                        Map copiedStatus = TripListFilterUtils.copyFilterStatus(TripListFilterUtils.getDefaultFilterStatus(this.dataCenter));
                        FilterItem cateItem = FilterUtils.getItem(copiedStatus, "filter:cate");
                        FilterItem clickedItem = FilterUtils.getItem(copiedStatus, clickedNode.getId());
                        FilterNode parent = clickedNode.getParent();
                        if (parent != null) {
                            FilterItem parentItem = FilterUtils.getItem(copiedStatus, parent.getId());
                            // A child whose "cateId" extra matches its parent's gives the tab its
                            // parent's title. Otherwise the clicked title is used, and an empty
                            // title falls back to a fixed string.
                            if (clickedItem.extras.get("cateId") == parentItem.extras.get("cateId")) {
                                cateItem.title = !TextUtils.isEmpty(parentItem.title) ? parentItem.title : "\u5168\u90e8";
                            } else {
                                cateItem.title = !TextUtils.isEmpty(clickedItem.title) ? clickedItem.title : "\u5168\u90e8";
                            }
                        } else {
                            cateItem.title = !TextUtils.isEmpty(clickedItem.title) ? clickedItem.title : "\u5168\u90e8";
                        }
                        copiedStatus.put(cateItem.id, cateItem);
                        // cateId is the clicked item's value when it is a Long, otherwise -1. It
                        // picks one of the three routes below.
                        cateId = clickedItem.value instanceof Long ? ((Long) clickedItem.value).longValue() : -1;
                        // Special categories open the hotel trip list, with cityId and cityName
                        // taken from the config's time and keyword fields. An empty Intent is then
                        // handed to the "close_page" service.
                        if (TripListHelper.isSpecialCateId(cateId)) {
                            if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "d731a79763c13a1d869c0fcc0bea2d86", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "d731a79763c13a1d869c0fcc0bea2d86", new Class[]{Long.TYPE}, Void.TYPE);
                            } else {
                                TripListQuery LIST_PAGE_CONFIG = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
                                JjDataBean jjDataBean = new JjDataBean();
                                jjDataBean.cateId = cateId;
                                jjDataBean.cityId = LIST_PAGE_CONFIG.time;
                                jjDataBean.cityName = LIST_PAGE_CONFIG.keyword;
                                Context pageContext = this.context;
                                if (PatchProxy.isSupport(new Object[]{pageContext, null, jjDataBean}, null, TripListHelper.changeQuickRedirect, true, "0e05adcbeb9b2124e210f95c41d19461", 4611686018427387904L, new Class[]{Context.class, Intent.class, JjDataBean.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{pageContext, null, jjDataBean}, null, TripListHelper.changeQuickRedirect, true, "0e05adcbeb9b2124e210f95c41d19461", new Class[]{Context.class, Intent.class, JjDataBean.class}, Void.TYPE);
                                } else {
                                    TripListHelper.openHotelTripList(pageContext, null, jjDataBean, 0, null);
                                }
                                Intent intent = new Intent();
                                this.pageRouter.getService("close_page", IntentRouterService.class).handle(intent);
                            }
                        } else if (TripListHelper.isRecommendCateId(cateId)) {
                            String cateName = clickedItem.title;
                            if (PatchProxy.isSupport(new Object[]{new Long(cateId), cateName}, this, changeQuickRedirect, false, "d0301b4030182db6374b16aa6cf4e0fe", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Long(cateId), cateName}, this, changeQuickRedirect, false, "d0301b4030182db6374b16aa6cf4e0fe", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                            } else {
                                TripListQuery LIST_PAGE_CONFIG2 = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
                                TravelSortAndStarBean travelSortAndStarBean = new TravelSortAndStarBean("smart", "\u667a\u80fd\u6392\u5e8f");
                                TripListCategory tripListCategory = new TripListCategory(cateId, cateName);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("category", tripListCategory);
                                bundle.putLong("cityId", LIST_PAGE_CONFIG2.time);
                                bundle.putString("cityName", LIST_PAGE_CONFIG2.keyword);
                                bundle.putInt("cateType", LIST_PAGE_CONFIG2.starLevel);
                                bundle.putString("innerChannel", LIST_PAGE_CONFIG2.filterKey);
                                bundle.putSerializable("sort_object", travelSortAndStarBean);
                                bundle.putString("ste", LIST_PAGE_CONFIG2.sourceTag);
                                // The location travels as a JSON string produced by JsonUtils.
                                bundle.putString("fixed_location", JsonUtils.toJson(LIST_PAGE_CONFIG2.location));
                                GroupTourDealListActivity.start(this.context, bundle);
                                Intent intent2 = new Intent();
                                this.pageRouter.getService("close_page", IntentRouterService.class).handle(intent2);
                            }
                        } else {
                            // clearPopupStatus runs before cateItem.selected is read back, so the
                            // copied item takes the flag as it is after the popup cleanup.
                            // Example: with the "filter:cate" popup open, the stored cate item is
                            // deselected, and the copy stored below stays deselected too.
                            clearPopupStatus();
                            cateItem.selected = FilterUtils.getItem(TripListFilterUtils.getDefaultFilterStatus(this.dataCenter), "filter:cate").selected;
                            PlaceInfo LIST_PAGE_STATUS = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
                            TripListQuery LIST_PAGE_CONFIG3 = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
                            Map templateData = (Map) this.dataCenter.getOriginData("template_origin_data");
                            // The page style and tab come from "template_origin_data" by cateId.
                            // name and description are reset first, so a category without a tab
                            // ends up with empty values.
                            LIST_PAGE_STATUS.style = TripListTemplateHelper.getTripListStyle(cateId, templateData);
                            LIST_PAGE_STATUS.name = "";
                            LIST_PAGE_STATUS.description = "";
                            TripListTab tripListTab = TripListTemplateHelper.getTripListTab(cateId, templateData);
                            if (tripListTab != null) {
                                LIST_PAGE_STATUS.name = tripListTab.tabId;
                                LIST_PAGE_STATUS.description = tripListTab.tabName;
                            }
                            LIST_PAGE_STATUS.place = new Place(LIST_PAGE_CONFIG3.time, LIST_PAGE_CONFIG3.keyword);
                            LIST_PAGE_STATUS.poiOrPlace = null;
                            List<TripListTab> tabList = TripListTemplateHelper.getTabList(cateId, templateData);
                            TabListState tabListState = (TabListState) this.dataCenter.getExtraData("titleConfig");
                            // titleConfig is rebuilt from the new style. showMap is true only when
                            // style.citys contains "from", showSort and showFilter come from the
                            // TripListHelper checks, and the tab name is the place's cityName.
                            tabListState.defaultTabId = cateItem.title;
                            tabListState.showSort = TripListHelper.isPoiStyleEnabled(LIST_PAGE_CONFIG3.starLevel, LIST_PAGE_STATUS.style);
                            if (LIST_PAGE_STATUS.style == null || TravelCompatUtils.isCollectionEmpty((Collection) LIST_PAGE_STATUS.style.citys)) {
                                tabListState.showMap = false;
                            } else {
                                tabListState.showMap = LIST_PAGE_STATUS.style.citys.contains("from");
                            }
                            tabListState.showFilter = TripListHelper.isPoiPage(LIST_PAGE_STATUS.style);
                            tabListState.defaultTabName = LIST_PAGE_STATUS.place.cityName;
                            tabListState.tabs = tabList;
                            this.dataCenter.setExtraData("titleConfig", tabListState);
                            this.dataCenter.setExtraData("list_pageStatus", LIST_PAGE_STATUS);
                            // The copied map, adjusted by applyStyleFilters, replaces the stored
                            // status. Tracking then fills the category from that same map.
                            copiedStatus = TripListFilterUtils.applyStyleFilters(copiedStatus, LIST_PAGE_STATUS.style);
                            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, copiedStatus);
                            FilterNode filterNode2 = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
                            TripListTracker.trackCategoryClick(TripListFilterUtils.fillCategoryFromSelection(LIST_PAGE_CONFIG3.category, FilterUtils.findNode(filterNode2, "filter:cate"), copiedStatus));
                            this.pageRouter.setData("showExternal", false);
                            this.dataCenter.setExtraData("is_poi_float_show", TripListHelper.isPoiPage(LIST_PAGE_STATUS.style));
                            // One bundle feeds sendFilterData and both optional loads.
                            Bundle bundle2 = new Bundle();
                            bundle2.putLong("cateId", cateId);
                            bundle2.putLong("cityId", LIST_PAGE_CONFIG3.time);
                            bundle2.putInt("cateType", LIST_PAGE_CONFIG3.starLevel);
                            bundle2.putString("innerChannel", LIST_PAGE_CONFIG3.filterKey);
                            bundle2.putString("tab_id", LIST_PAGE_STATUS.name);
                            bundle2.putLong("fromCityId", LIST_PAGE_STATUS.place != null ? LIST_PAGE_STATUS.place.cityId : LIST_PAGE_CONFIG3.time);
                            bundle2.putString("mypos", CollectionUtils2.getMyPos());
                            TripListFilterUtils.sendFilterData(this.pageRouter, LIST_PAGE_STATUS.style, bundle2, false);
                            // The refresh is sent before the style-dependent loads of
                            // "deal_hot_place_data" and "poi_float_ad_data".
                            this.pageRouter.sendSignal(new TaskSignal("/list/refresh"));
                            if (TripListHelper.isToCityPage(LIST_PAGE_STATUS.style)) {
                                this.pageRouter.loadData("deal_hot_place_data", bundle2);
                            }
                            if (TripListHelper.isPoiPage(LIST_PAGE_STATUS.style)) {
                                this.pageRouter.loadData("poi_float_ad_data", bundle2);
                            }
                        }
                    }
                } else {
                    // For a non-leaf node, only the status map changes: there is no refresh, the
                    // backup is kept and the popup flag is left alone.
                    Map newStatus = TripListFilterUtils.selectNode(clickedNode, TripListFilterUtils.clearSiblingSelection(clickedNode, statusMap));
                    TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, newStatus);
                }
            }
        }
    }

    /**
     * Single-choice area pick: every area selection is cleared, the clicked area is selected and
     * names the tab, the backup is dropped, the popup is closed and the list refreshes. A click on
     * an id not found in the tree changes nothing.
     */
    @TaskMethod(value = "area_click")
    private void onAreaClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "448023ca244857321606885f8d018422", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "448023ca244857321606885f8d018422", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get(filterTagEvent.filterKey);
            FilterNode clickedNode = FilterUtils.findNode(filterNode, filterTagEvent.filterId);
            Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            if (clickedNode != null) {
                statusMap = TripListFilterUtils.selectNode(clickedNode, TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode(filterNode, "filter:area"), statusMap));
                FilterItem areaItem = FilterUtils.getItem(statusMap, "filter:area");
                FilterItem clickedItem = FilterUtils.getItem(statusMap, clickedNode.getId());
                areaItem.title = clickedItem.title;
                // Stored before clearPopupStatus because that helper re-reads the stored map and
                // builds on it. In the other order, this store would write a map that predates the
                // popup deselection.
                TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
                PoiListReport.reportAreaClick(clickedItem.title);
                this.dataCenter.setFilterStatusData("backup_status", null);
                clearPopupStatus();
                this.pageRouter.sendSignal(new TaskSignal("/list/refresh"));
            }
        }
    }

    /**
     * Drops the backup snapshot and then applies the clicked sort.
     */
    @TaskMethod(value = "sort_click")
    private void onSortClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6f1a657f66f8e0d6d72d601ddb9cdcee", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6f1a657f66f8e0d6d72d601ddb9cdcee", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            this.dataCenter.setFilterStatusData("backup_status", null);
            applySort(filterTagEvent.filterKey, filterTagEvent.filterId);
        }
    }

    /**
     * Applies sort node str2 from the tree stored under key str. It clears every sort selection,
     * selects that node, titles the tab with it, stores the map, closes the popup and reports the
     * click, while an unknown id changes nothing. The list is then refreshed, unless the pick is a
     * distance sort while list_pageConfig has no location; in that case statuses are set and data
     * goes to "loader_locate" instead.
     */
    private void applySort(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "56775f5b697e3a57ea494a0882d0e139", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "56775f5b697e3a57ea494a0882d0e139", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get(str);
        FilterNode clickedNode = FilterUtils.findNode(filterNode, str2);
        Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        if (clickedNode != null) {
            statusMap = TripListFilterUtils.selectNode(clickedNode, TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode(filterNode, "filter:sort"), statusMap));
            FilterItem sortItem = FilterUtils.getItem(statusMap, "filter:sort");
            FilterItem clickedItem = FilterUtils.getItem(statusMap, clickedNode.getId());
            sortItem.title = clickedItem.title;
            // Uses the same store-then-clearPopupStatus order as onAreaClick.
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
            clearPopupStatus();
            PoiListReport.reportSortClick(clickedItem.title);
            TripListQuery LIST_PAGE_CONFIG = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            // sorting by distance without a fixed location needs a locate first
            if (clickedItem.value != null && TextUtils.equals(String.valueOf(clickedItem.value), Query.Sort.distance.getKey()) && LIST_PAGE_CONFIG.location == null) {
                // List status 3 and load status 1 are set, and nothing is refreshed from here.
                this.dataCenter.setListStatus(3);
                this.dataCenter.setLoadStatus(1);
                this.pageRouter.setData("loader_locate", null);
                return;
            }
            this.pageRouter.sendSignal(new TaskSignal("/list/refresh"));
        }
    }

    /**
     * Reselects TripListQuery.defaultSort by its node id "sort:<selectKey>". Unlike onSortClick,
     * it leaves "backup_status" as it is.
     */
    @TaskMethod(value = "sort_reset")
    private void onSortReset(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "725d9f587ed135fa5a13fd4643bbf32d", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "725d9f587ed135fa5a13fd4643bbf32d", new Class[]{TaskSignal.class}, Void.TYPE);
        } else {
            applySort("root:filter", "sort:" + TripListQuery.defaultSort.selectKey);
        }
    }

    /**
     * Selection inside the dealAd popup, with no refresh and no backup change; the list refreshes
     * on filter_confirm. Example: in checklist group "dealad:k" with "dealad:k_a" selected,
     * clicking "dealad:k_b" clears a before toggling b. In a laylist group, a would stay selected.
     */
    @TaskMethod(value = "dealAd_click")
    private void onDealAdClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "51bfe03875aa309896c6234cf73859f4", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "51bfe03875aa309896c6234cf73859f4", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            FilterNode clickedNode = FilterUtils.findNode((FilterNode) this.dataCenter.getFilterData().get(filterTagEvent.filterKey), filterTagEvent.filterId);
            Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            if (clickedNode != null) {
                FilterNode parent = clickedNode.getParent();
                if (this.checkedDealAdIds == null || parent == null || !this.checkedDealAdIds.contains(parent.getId())) {
                    statusMap = TripListFilterUtils.toggleNode(clickedNode, statusMap);
                } else {
                    statusMap = TripListFilterUtils.toggleNode(clickedNode, TripListFilterUtils.clearSiblingSelection(clickedNode, statusMap));
                }
                TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
            }
        }
    }

    /**
     * Called when the dealAd popup opens. Requires hot_red_data, list_pageConfig and
     * list_pageStatus in dataCenter; none of them is null-checked. setDealAdRedHot gets false in
     * every branch. The branches differ only in which hot_red_data key they mark true. With no tab
     * name, the key is the category id as a string (category 12 gives "12"). Otherwise the key is
     * the tab name, and only when it is present with value false.
     */
    private Map<String, FilterItem> onDealAdCateChange(Map<String, FilterItem> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "56b14a70b13b6bfe6c2855701a73d479", 4611686018427387904L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "56b14a70b13b6bfe6c2855701a73d479", new Class[]{Map.class}, Map.class);
        }
        TripListQuery LIST_PAGE_CONFIG = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
        PlaceInfo LIST_PAGE_STATUS = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
        Map hotRedData = (Map) this.dataCenter.getExtraData("hot_red_data");
        long categoryId = TripListHelper.getCategoryId(LIST_PAGE_CONFIG.category);
        Map result;
        if (TextUtils.isEmpty(LIST_PAGE_STATUS.name)) {
            hotRedData.put(String.valueOf(categoryId), true);
            result = TripListFilterUtils.setDealAdRedHot(map, false);
        } else if (!hotRedData.containsKey(LIST_PAGE_STATUS.name) || ((Boolean) hotRedData.get(LIST_PAGE_STATUS.name)).booleanValue()) {
            result = TripListFilterUtils.setDealAdRedHot(map, false);
        } else {
            result = TripListFilterUtils.setDealAdRedHot(map, false);
            hotRedData.put(LIST_PAGE_STATUS.name, true);
        }
        // Both maps are written back even when neither was changed.
        this.dataCenter.setExtraData("hot_red_data", hotRedData);
        this.dataCenter.setExtraData("list_pageStatus", LIST_PAGE_STATUS);
        return result;
    }

    /**
     * Clears every selection under the node named by the event's filterKey and filterId, then
     * updateDealAdTitles works on the result. Only the status map is stored: there is no refresh,
     * the popup stays flagged open and the backup is kept.
     */
    @TaskMethod(value = "filter_reset")
    private void onFilterReset(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "a3b77c85895e5900a3912b9bc4eebbb2", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "a3b77c85895e5900a3912b9bc4eebbb2", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            statusMap = TripListFilterUtils.updateDealAdTitles(TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode((FilterNode) this.dataCenter.getFilterData().get(filterTagEvent.filterKey), filterTagEvent.filterId), statusMap));
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
        }
    }

    /**
     * Commits the popup's choices: drops the backup, closes the popup, updates the dealAd toolbar
     * count and refreshes. clearPopupStatus stores its map before the status is read again, so the
     * count is computed on the map after the popup item has been deselected.
     */
    @TaskMethod(value = "filter_confirm")
    private void onFilterConfirm(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "99222e9e89f304889a791f29f1d9d44e", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "99222e9e89f304889a791f29f1d9d44e", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        this.dataCenter.setFilterStatusData("backup_status", null);
        clearPopupStatus();
        Map statusMap = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        statusMap = TripListFilterUtils.updateToolbarNum(FilterUtils.findNode((FilterNode) this.dataCenter.getFilterData().get("root:filter"), "filter:dealAd"), statusMap);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, statusMap);
        this.pageRouter.sendSignal(new TaskSignal("/list/refresh"));
    }
}
