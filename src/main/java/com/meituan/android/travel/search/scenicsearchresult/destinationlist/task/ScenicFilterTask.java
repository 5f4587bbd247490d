/*
 * Keeps a list page's filter toolbar in step with loaded data and user taps. Handlers, reached by
 * their TaskMethod names, read origin data (categories, areas, sorts, a poiAd toggle) from the
 * shared data center. They hang child FilterNodes under the "root:filter" tree and keep one
 * FilterItem per node id in the default filter status map. Click handlers clear and reselect
 * items, track the open popup in the "pop_up_status" TextFlag, and send "/list/refresh". Each
 * handler reads the status map, edits it and writes it back through setDefaultFilterStatus;
 * opening a popup backs the status up so dismissing can restore it, while committed picks null out
 * "backup_status".
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.list.toolbar.bean.PoiFilterData;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.TextFlag;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.filter.FilterTagEvent;
import com.meituan.android.travel.trip.newlist.filter.TripFilterNode;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Registered under the task name "filter"; each TaskMethod value below names the signal its method
 * handles.
 */
@TaskName(value = "filter")
public class ScenicFilterTask extends TaskBase {
    /**
     * Read by every PatchProxy.isSupport check in this class; when support is reported,
     * accessDispatch runs in place of the method body and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @TaskField
    protected Context context;

    /**
     * Shared state for the whole list: the filter tree under "root:filter", the default filter
     * status map, origin data lists, and extra data such as "pop_up_status" and "list_pageConfig".
     */
    @TaskField
    protected ListDataCenterInterface dataCenter;

    /**
     * Used both to send signals such as "/list/refresh" and to set keyed data ("scroll_to_top",
     * "loader_locate", "showExternal").
     */
    @TaskField
    protected PageModel signalCenter;

    /**
     * Beyond the redirect check there is nothing to set up; the TaskField fields are filled from
     * outside.
     */
    public ScenicFilterTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a492dc4f45c2145651ca8a6c2be2c05", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a492dc4f45c2145651ca8a6c2be2c05", new Class[0], Void.TYPE);
        }
    }

    /**
     * Acts as a small state machine over the TextFlag, whose label is the id of the open popup
     * filter ("" when none) and whose selected flag says a popup is open. For example, with
     * nothing open a tap on "filter:area" opens it; a second tap on "filter:area" closes it; a tap
     * on "filter:sort" while area is open deselects area and opens sort. The "filter:poiAd" toggle
     * flips its own item and closes whatever popup is open.
     */
    @TaskMethod(value = "update_toolbar_after_collapse")
    public void updateToolbarAfterCollapse(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "e21e7e48c57c3f7727e33ab90a4b96bf", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "e21e7e48c57c3f7727e33ab90a4b96bf", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            // A missing flag is treated as no popup open.
            TextFlag textFlag = (TextFlag) this.dataCenter.getExtraData("pop_up_status");
            if (textFlag == null) {
                textFlag = new TextFlag();
            }
            // A popup was open, so the status backed up when it opened is restored first;
            // unconfirmed changes made inside it are dropped before the next state is worked out.
            if (textFlag.selected) {
                TripListFilterUtils.restoreFilterStatus(this.dataCenter);
            }
            String str = textFlag.label;
            Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            // Item for the tapped filter; its selected flag mirrors whether its popup is open.
            FilterItem item = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, filterTagEvent.filterId);
            // Only one filter popup is open at a time; the poiAd filter toggles without opening a popup
            if (TextUtils.isEmpty(str) && !TextUtils.equals("filter:poiAd", filterTagEvent.filterId)) {
                textFlag.label = filterTagEvent.filterId;
                textFlag.selected = true;
                item.selected = true;
            } else if (TextUtils.equals(str, filterTagEvent.filterId)) {
                textFlag.label = "";
                textFlag.selected = false;
                item.selected = false;
            } else if (TextUtils.equals("filter:poiAd", filterTagEvent.filterId)) {
                // With an empty label there is no open item to deselect.
                if (!TextUtils.isEmpty(str)) {
                    FilterItem openItem = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, str);
                    openItem.selected = false;
                    defaultFilterStatus.put(str, openItem);
                }
                textFlag.label = "";
                textFlag.selected = false;
                item.selected = !item.selected;
            } else {
                FilterItem openItem = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, str);
                openItem.selected = false;
                defaultFilterStatus.put(str, TripListFilterUtils.refreshSelectedState(openItem));
                item.selected = true;
                textFlag.label = filterTagEvent.filterId;
                textFlag.selected = true;
            }
            // Whenever a popup is now open, the status is backed up so that dismissing it or the
            // next tap can return to this point.
            if (textFlag.selected) {
                TripListFilterUtils.backupFilterStatus(this.dataCenter);
            }
            // The tapped item is written back in every branch, after refreshSelectedState, and the
            // whole map is then stored along with the updated flag.
            defaultFilterStatus.put(filterTagEvent.filterId, TripListFilterUtils.refreshSelectedState(item));
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, defaultFilterStatus);
            this.dataCenter.setExtraData("pop_up_status", textFlag);
            // Only the poiAd toggle changes the query itself, so only it triggers a list reload;
            // the other taps just open or close popups.
            if (TextUtils.equals(filterTagEvent.filterId, "filter:poiAd")) {
                this.signalCenter.sendSignal(new TaskSignal("/list/refresh"));
            }
        }
    }

    /**
     * poiAd taps go straight to the toggle logic above; every other filter tap is passed on as the
     * "scroll_to_top" data, carrying the original signal.
     */
    @TaskMethod(value = "update_toolbar")
    public void updateToolbar(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "8390fbcd93a5aa796f438df3c3185da0", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "8390fbcd93a5aa796f438df3c3185da0", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            if (TextUtils.equals("filter:poiAd", ((FilterTagEvent) taskSignal.data).filterId)) {
                updateToolbarAfterCollapse(taskSignal);
            } else {
                this.signalCenter.setData("scroll_to_top", taskSignal);
            }
        }
    }

    /**
     * Order matters: the backup is restored first, and resetPopUpStatus then reads that restored
     * map to deselect the open filter and clear the flag.
     */
    @TaskMethod(value = "operate_popups_dismiss")
    public void operatePopupsDismiss(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6f09dfcbaa7bb4e9227cbbb0bda8bb5f", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6f09dfcbaa7bb4e9227cbbb0bda8bb5f", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        TripListFilterUtils.restoreFilterStatus(this.dataCenter);
        resetPopUpStatus();
    }

    /**
     * Builds a two-level category tree under "filter:cate". Top nodes get ids "cate:<id>" and sub
     * nodes "cate:<parentId>_<subId>", each with a matching status item. For example, category 5
     * with sub category 12, on a page opened with category 12, yields "cate:5" and "cate:5_12",
     * both selected.
     */
    @TaskMethod(value = "category_loaded")
    private void onCategoryLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "b030a0e52c55def242942af076671a29", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "b030a0e52c55def242942af076671a29", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem cateItem = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, "filter:cate");
        List<TripListCategory> list = (List) this.dataCenter.getOriginData("category_origin_data");
        // Precondition for this branch: "list_pageConfig" holds a TripListQuery with a non-null
        // category, and the tree has a "filter:cate" node.
        if (!TravelCompatUtils.isCollectionEmpty((Collection<?>) list)) {
            long categoryId = ((TripListQuery) this.dataCenter.getExtraData("list_pageConfig")).category.id;
            FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
            TripFilterNode cateNode = (TripFilterNode) FilterUtils.findNode(filterNode, "filter:cate");
            ArrayList arrayList = new ArrayList();
            // Each pass replaces the status items for the ids it builds; the child lists replace
            // any children the cate node had before.
            for (TripListCategory tripListCategory : list) {
                TripFilterNode categoryNode = new TripFilterNode();
                categoryNode.nodeId = "cate:" + tripListCategory.id;
                categoryNode.parent = cateNode;
                FilterItem categoryItem = TripListFilterUtils.createCategoryFilter(tripListCategory, categoryNode.nodeId);
                if (categoryId == tripListCategory.id) {
                    categoryItem.selected = true;
                }
                defaultFilterStatus.put(categoryNode.getId(), categoryItem);
                if (!TravelCompatUtils.isCollectionEmpty((Collection<?>) tripListCategory.list)) {
                    ArrayList subNodes = new ArrayList();
                    for (TripListCategory subCategory : tripListCategory.list) {
                        TripFilterNode subNode = new TripFilterNode();
                        subNode.nodeId = "cate:" + tripListCategory.id + "_" + subCategory.id;
                        subNode.parent = categoryNode;
                        subNodes.add(subNode);
                        FilterItem subItem = TripListFilterUtils.createCategoryFilter(subCategory, subNode.nodeId);
                        // Matching a sub category also marks its parent, so the parent shows as
                        // selected when the page opened on one of its children.
                        if (categoryId == subCategory.id) {
                            subItem.selected = true;
                            categoryItem.selected = true;
                        }
                        defaultFilterStatus.put(subNode.getId(), subItem);
                    }
                    categoryNode.children = subNodes;
                }
                arrayList.add(categoryNode);
            }
            // The cate entry is enabled only when categories were loaded; the tree is saved back
            // only in that case.
            cateItem.enabled = true;
            cateNode.children = arrayList;
            this.dataCenter.setFilterData("root:filter", filterNode);
        } else {
            // With no categories the entry is disabled and the existing tree is left as it is.
            cateItem.enabled = false;
        }
        defaultFilterStatus.put("filter:cate", cateItem);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, defaultFilterStatus);
    }

    /**
     * Fills "filter:area" with one child per loaded area, with ids "area:<areaId>". The child
     * whose id equals TripListQuery.allArea.areaId starts out selected, and the area entry takes
     * allArea's name as its title. If the tree has no area node, only the status item is written
     * back, unchanged.
     */
    @TaskMethod(value = "area_loaded")
    private void onAreaLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "41b99de01fb3cd3f6f9cda780f63576b", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "41b99de01fb3cd3f6f9cda780f63576b", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        List<TripListArea> list = (List) this.dataCenter.getOriginData("area_origin_data");
        FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
        TripFilterNode areaNode = (TripFilterNode) FilterUtils.findNode(filterNode, "filter:area");
        Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem areaItem = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, "filter:area");
        if (!TravelCompatUtils.isCollectionEmpty((Collection<?>) list) && areaNode != null) {
            this.dataCenter.getExtraData("list_pageConfig");
            long areaId = TripListQuery.allArea.areaId;
            ArrayList arrayList = new ArrayList();
            // Each child item comes from createAreaFilter, so any earlier selection for the same
            // id is replaced by the allArea match.
            for (TripListArea tripListArea : list) {
                TripFilterNode childNode = new TripFilterNode();
                childNode.nodeId = "area:" + tripListArea.areaId;
                childNode.parent = areaNode;
                FilterItem createAreaFilter = TripListFilterUtils.createAreaFilter(tripListArea, childNode.nodeId);
                createAreaFilter.selected = areaId == tripListArea.areaId;
                defaultFilterStatus.put(childNode.getId(), createAreaFilter);
                arrayList.add(childNode);
            }
            areaNode.children = arrayList;
            areaItem.enabled = true;
            areaItem.title = TripListQuery.allArea.areaName;
        } else if (areaNode != null) {
            areaNode.children = null;
            areaItem.enabled = false;
        }
        defaultFilterStatus.put("filter:area", areaItem);
        this.dataCenter.setFilterData("root:filter", filterNode);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, defaultFilterStatus);
    }

    /**
     * Fills "filter:sort" with one child per loaded sort option, with ids "sort:<selectKey>".
     * Unlike areas, it reuses the existing status item for each id, so a selection made before a
     * reload survives. The sort entry's title is the title of the last selected child, or
     * TripListQuery.defaultSort.name when none is selected.
     */
    @TaskMethod(value = "sort_loaded")
    private void onSortLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "9d9052a03415e4107a3e1f118a39f60e", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "9d9052a03415e4107a3e1f118a39f60e", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        List<TravelSortAndStarBean> list = (List) this.dataCenter.getOriginData("sort_origin_data");
        FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
        TripFilterNode sortNode = (TripFilterNode) FilterUtils.findNode(filterNode, "filter:sort");
        Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem sortItem = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, "filter:sort");
        if (!TravelCompatUtils.isCollectionEmpty((Collection<?>) list) && sortNode != null) {
            ArrayList arrayList = new ArrayList();
            String str = TripListQuery.defaultSort.name;
            for (TravelSortAndStarBean travelSortAndStarBean : list) {
                TripFilterNode childNode = new TripFilterNode();
                childNode.nodeId = "sort:" + travelSortAndStarBean.selectKey;
                childNode.parent = sortNode;
                // getItem returns the stored item for this id, which keeps its selected flag while
                // title, key, value and extras are rewritten.
                FilterItem childItem = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, childNode.nodeId);
                childItem.id = childNode.nodeId;
                childItem.title = travelSortAndStarBean.name;
                childItem.key = "sort";
                childItem.value = travelSortAndStarBean.selectKey;
                childItem.extras = new Bundle();
                // str carries the running title. For example, with options A, B and C and only B
                // selected, str goes from the default name to "B" and stays "B"; with none
                // selected it stays the default name.
                String itemName = childItem.selected ? childItem.title : str;
                defaultFilterStatus.put(childNode.getId(), childItem);
                arrayList.add(childNode);
                str = itemName;
            }
            sortNode.children = arrayList;
            sortItem.enabled = true;
            sortItem.title = str;
        } else if (sortNode != null) {
            sortNode.children = null;
            sortItem.enabled = false;
        }
        this.dataCenter.setFilterData("root:filter", filterNode);
        defaultFilterStatus.put("filter:sort", sortItem);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, defaultFilterStatus);
    }

    /**
     * Shows and enables the poiAd toggle only when the loaded PoiFilterData is present and not
     * empty, copying its name, key and value into the item; otherwise it is hidden and disabled.
     */
    @TaskMethod(value = "poiad_loaded")
    private void onPoiAdLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "7f80d9821caa0110b73d385838d31b54", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "7f80d9821caa0110b73d385838d31b54", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        PoiFilterData poiFilterData = (PoiFilterData) this.dataCenter.getOriginData("poi_ad_origin_data");
        Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        FilterItem item = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, "filter:poiAd");
        if (poiFilterData == null || poiFilterData.isEmpty()) {
            item.visible = false;
            item.enabled = false;
        } else {
            item.visible = true;
            item.enabled = true;
            item.title = poiFilterData.name;
            item.key = poiFilterData.selectkey;
            item.value = poiFilterData.value;
        }
        defaultFilterStatus.put("filter:poiAd", item);
        TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, defaultFilterStatus);
    }

    /**
     * filterKey picks which tree in the filter data to search and filterId the node inside it. An
     * unknown node is ignored.
     */
    @TaskMethod(value = "cate_click")
    private void onCateClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "0599585015f1b6bb5c249bee09b2502c", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "0599585015f1b6bb5c249bee09b2502c", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get(filterTagEvent.filterKey);
            FilterNode node = FilterUtils.findNode(filterNode, filterTagEvent.filterId);
            Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            if (node != null) {
                // A leaf category is applied at once; a parent category only expands its children
                if (TravelCompatUtils.isCollectionEmpty((Collection<?>) node.getChildren())) {
                    // Leaf path: every selection under "filter:cate" is cleared, then the node and
                    // its parent are marked. The backup is dropped so that no later restore brings
                    // the old choice back, and the selection is applied.
                    TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, TripListFilterUtils.markSelectedWithParent(node, TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode(filterNode, "filter:cate"), defaultFilterStatus)));
                    this.dataCenter.setFilterStatusData("backup_status", null);
                    applyCategorySelection(node);
                    return;
                }
                // Parent path: its siblings are deselected and the node is toggled, with no list
                // reload, so the user can then pick one of its children.
                TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, TripListFilterUtils.toggleNode(node, TripListFilterUtils.clearSiblingSelection(node, defaultFilterStatus)));
            }
        }
    }

    /**
     * Keeps a single selection under "filter:area" and copies the chosen area's title onto the
     * area entry. The backup is dropped so the choice sticks, the popup is closed and the list is
     * reloaded.
     */
    @TaskMethod(value = "area_click")
    private void onAreaClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "14de756a2cc103369bca6a8850694808", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "14de756a2cc103369bca6a8850694808", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get(filterTagEvent.filterKey);
            FilterNode node = FilterUtils.findNode(filterNode, filterTagEvent.filterId);
            Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            if (node != null) {
                Map selectNode = TripListFilterUtils.selectNode(node, TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode(filterNode, "filter:area"), defaultFilterStatus));
                FilterItem areaItem = FilterUtils.getItem((Map<String, FilterItem>) selectNode, "filter:area");
                areaItem.title = FilterUtils.getItem((Map<String, FilterItem>) selectNode, node.getId()).title;
                // The map is stored before resetPopUpStatus, because that method reads the status
                // back from the data center and would otherwise work on the old map.
                TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, selectNode);
                this.dataCenter.setFilterStatusData("backup_status", null);
                resetPopUpStatus();
                this.signalCenter.sendSignal(new TaskSignal("/list/refresh"));
            }
        }
    }

    /**
     * The backup is dropped first so that the sort chosen here is not undone by a later restore.
     */
    @TaskMethod(value = "sort_click")
    private void onSortClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "06b1a0a020ecf2a1976b6ebbdbc3690f", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "06b1a0a020ecf2a1976b6ebbdbc3690f", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null && (taskSignal.data instanceof FilterTagEvent)) {
            FilterTagEvent filterTagEvent = (FilterTagEvent) taskSignal.data;
            this.dataCenter.setFilterStatusData("backup_status", null);
            selectSort(filterTagEvent.filterKey, filterTagEvent.filterId);
        }
    }

    /**
     * str is the key of the tree in the filter data and str2 the id of the sort node to select.
     * Clears all selections under "filter:sort", selects the node and copies its title onto the
     * sort entry. It then stores the map and closes the popup before deciding whether to reload or
     * locate.
     */
    private void selectSort(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "ff53994c8025b4d7d5cab0942bca5ea2", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "ff53994c8025b4d7d5cab0942bca5ea2", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get(str);
        FilterNode node = FilterUtils.findNode(filterNode, str2);
        Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        if (node != null) {
            Map selectNode = TripListFilterUtils.selectNode(node, TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode(filterNode, "filter:sort"), defaultFilterStatus));
            FilterItem sortItem = FilterUtils.getItem((Map<String, FilterItem>) selectNode, "filter:sort");
            FilterItem selectedItem = FilterUtils.getItem((Map<String, FilterItem>) selectNode, node.getId());
            sortItem.title = selectedItem.title;
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, selectNode);
            resetPopUpStatus();
            TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            // Sorting by distance needs a location; locate first if there is none yet
            if (selectedItem.value == null || !TextUtils.equals(String.valueOf(selectedItem.value), Query.Sort.distance.getKey()) || tripListQuery.location != null) {
                this.signalCenter.sendSignal(new TaskSignal("/list/refresh"));
                return;
            }
            this.dataCenter.setListStatus(3);
            this.dataCenter.setLoadStatus(1);
            this.signalCenter.setData("loader_locate", null);
        }
    }

    /**
     * Goes through the same path as a tap, using the node id "sort:" plus the default sort's
     * selectKey, so the title, popup state and refresh or locate step all behave as for a tap.
     * Unlike onSortClick, it leaves "backup_status" untouched.
     */
    @TaskMethod(value = "sort_reset")
    private void onSortReset(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "54178b6125f200847544d93f8b5f3550", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "54178b6125f200847544d93f8b5f3550", new Class[]{TaskSignal.class}, Void.TYPE);
        } else {
            selectSort("root:filter", "sort:" + TripListQuery.defaultSort.selectKey);
        }
    }

    /**
     * Closes the open popup: the item named by the flag's label is deselected and refreshed, then
     * the flag is cleared and stored. With an empty or missing label, the status map is not
     * touched.
     */
    private void resetPopUpStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad19667342c7c72f42be463a35b2c088", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad19667342c7c72f42be463a35b2c088", new Class[0], Void.TYPE);
            return;
        }
        TextFlag textFlag = (TextFlag) this.dataCenter.getExtraData("pop_up_status");
        if (textFlag == null) {
            textFlag = new TextFlag();
        }
        String str = textFlag.label;
        if (!TextUtils.isEmpty(str)) {
            Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            FilterItem item = FilterUtils.getItem((Map<String, FilterItem>) defaultFilterStatus, str);
            item.selected = false;
            defaultFilterStatus.put(str, TripListFilterUtils.refreshSelectedState(item));
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, defaultFilterStatus);
        }
        textFlag.label = "";
        textFlag.selected = false;
        this.dataCenter.setExtraData("pop_up_status", textFlag);
    }

    /**
     * Commits a leaf category. Stale filters are removed and the category title is set, the
     * "root:external" entry is hidden, and the popup is closed. It then builds a bundle from the
     * selected id and the page config, binds it as search filter data and reloads the list.
     */
    private void applyCategorySelection(FilterNode filterNode) {
        if (PatchProxy.isSupport(new Object[]{filterNode}, this, changeQuickRedirect, false, "2394f62e581c14a444a3efa1aadffece", 4611686018427387904L, new Class[]{FilterNode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterNode}, this, changeQuickRedirect, false, "2394f62e581c14a444a3efa1aadffece", new Class[]{FilterNode.class}, Void.TYPE);
        } else if (filterNode != null) {
            Map defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            // The rest of the method edits the map returned here, not defaultFilterStatus, and
            // that map is what gets stored.
            Map<String, FilterItem> removeStaleFilters = TripListFilterUtils.removeStaleFilters(defaultFilterStatus);
            FilterItem cateItem = FilterUtils.getItem(removeStaleFilters, "filter:cate");
            FilterItem selectedItem = FilterUtils.getItem(removeStaleFilters, filterNode.getId());
            // A selected item with an empty title falls back to the fixed label.
            cateItem.title = TextUtils.isEmpty(selectedItem.title) ? "全部" : selectedItem.title;
            removeStaleFilters.put(cateItem.id, cateItem);
            // The external entry is hidden in the status and "showExternal" is set to false on the
            // signal center, so both say the same thing.
            FilterItem externalItem = FilterUtils.getItem(removeStaleFilters, "root:external");
            externalItem.visible = false;
            removeStaleFilters.put("root:external", externalItem);
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, removeStaleFilters);
            this.signalCenter.setData("showExternal", false);
            // The category id is the item's value only when that value is a Long; any other value
            // gives -1.
            long id = selectedItem.value instanceof Long ? ((Long) selectedItem.value).longValue() : -1;
            // Run after the status is stored, since resetPopUpStatus reads the map again from the
            // data center.
            resetPopUpStatus();
            TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            // Bundle values come straight from the TripListQuery fields named here and from
            // CollectionUtils2.getMyPos().
            Bundle bundle = new Bundle();
            bundle.putLong("cateId", id);
            bundle.putLong("cityId", tripListQuery.time);
            bundle.putInt("cateType", tripListQuery.starLevel);
            bundle.putString("innerChannel", tripListQuery.filterKey);
            bundle.putString("mypos", CollectionUtils2.getMyPos());
            // Binding comes before the refresh signal, so the new filter data is in place when the
            // reload is asked for.
            SearchDataBinder.bindFilterData(this.signalCenter, bundle, false);
            this.signalCenter.sendSignal(new TaskSignal("/list/refresh"));
        }
    }
}
