/*
 * Builds and updates the state of a trip list's filter toolbar, covering categories, sort options
 * and deal-ad options, in response to router signals. The three loaded handlers turn origin data
 * from listDataCenter into child nodes of the "root:filter" tree and into FilterItem entries of
 * the default filter status map, keyed by node id. The click, reset, confirm and dismiss handlers
 * find nodes in that tree, change the status map and write it back with setDefaultFilterStatus.
 * The shared "pop_up_status" TextFlag records which toolbar item has its pop-up open, and
 * checkedAdIds, filled by dealad_loaded, is read by dealAd_click. Clicks only act on nodes the
 * loaded handlers have already built, and several handlers end by sending "/list/refresh" to
 * ripperModel.
 */
package com.meituan.android.travel.trip.newdeallist.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.newlist.data.TextFlag;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.filter.FilterTagEvent;
import com.meituan.android.travel.trip.newlist.filter.TripFilterNode;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.trip.template.TripListTemplateHelper;
import com.meituan.android.travel.trip.template.bean.TripListTab;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each handler takes a TaskSignal, reads the status map from listDataCenter, changes it and stores
 * it again with setDefaultFilterStatus. Whatever is not stored back is lost to later handlers.
 */
@TaskName(value = "filter")
public class FilterTask extends TaskBase {

    /**
     * Every method in this class starts with the same guard: when PatchProxy.isSupport is true,
     * the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only to read the "no limit" suffix string given to each deal-ad group item.
     */
    @TaskField
    protected Context context;

    /**
     * Receives the "/list/refresh" signals, the "scroll_to_top" data, the filter data sent on a
     * category change and the hot-place load request.
     */
    @TaskField
    protected PageModel ripperModel;

    /**
     * Shared store for the filter tree ("root:filter"), the status map, the "backup_status" entry,
     * origin data and extra data such as "pop_up_status", "list_pageConfig" and "list_pageStatus".
     */
    @TaskField
    protected ListDataCenterInterface listDataCenter;

    // Ids of the deal-ad filter groups of type "checklist".
    private Set<String> checkedAdIds;

    public FilterTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f9a54bbd2bff3d4be6227e43a2282ad", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f9a54bbd2bff3d4be6227e43a2282ad", new Class[0], Void.TYPE);
        }
    }

    @TaskMethod(value = "update_tool_bar_status")
    public void updateToolBarStatus(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "4a8876856d6b9c922680b851b33163fe", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "4a8876856d6b9c922680b851b33163fe", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        // Signals whose data is not a FilterTagEvent are ignored.
        if (taskSignal == null || !(taskSignal.data instanceof FilterTagEvent)) {
            return;
        }
        FilterTagEvent signalData = (FilterTagEvent) taskSignal.data;
        // A missing TextFlag is replaced by a fresh one, which is later stored back. This way the
        // first click always finds a TextFlag with an empty label.
        TextFlag popUpStatus = (TextFlag) this.listDataCenter.getExtraData("pop_up_status");
        if (popUpStatus == null) {
            popUpStatus = new TextFlag();
        }
        // With a pop-up already open, the backed-up status is restored before the map is read, so
        // changes made inside that pop-up are dropped. The map read next includes the restored
        // state.
        if (popUpStatus.selected) {
            TripListFilterUtils.restoreFilterStatus(this.listDataCenter);
        }
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        // The branches below choose one of four cases. (1) If no pop-up is open and the id is not
        // "filter:poiAd", it opens. (2) If the same id is clicked again, it closes. (3) If
        // "filter:poiAd" is clicked, any open pop-up closes and poiAd's selection flips. (4) If
        // another id is clicked while a pop-up is open, the old item is deselected and the new one
        // opens. Example: open on "filter:sort", click "filter:cate" gives case 4 and label
        // "filter:cate". Clicking "filter:cate" again gives case 2 and an empty label.
        FilterItem clickedStatus = FilterUtils.getOrCreateItem(defaultFilterStatus, signalData.filterId);
        // "filter:poiAd" is switched directly and opens no pop-up
        if (TextUtils.isEmpty(popUpStatus.label) && !TextUtils.equals("filter:poiAd", signalData.filterId)) {
            popUpStatus.label = signalData.filterId;
            popUpStatus.selected = true;
            clickedStatus.selected = true;
        } else if (TextUtils.equals(popUpStatus.label, signalData.filterId)) {
            popUpStatus.label = "";
            popUpStatus.selected = false;
            clickedStatus.selected = false;
        } else if (TextUtils.equals("filter:poiAd", signalData.filterId)) {
            // The label may already be empty here, since an empty label with "filter:poiAd" also
            // lands in this branch.
            if (!TextUtils.isEmpty(popUpStatus.label)) {
                FilterItem openedStatus = FilterUtils.getOrCreateItem(defaultFilterStatus, popUpStatus.label);
                openedStatus.selected = false;
                defaultFilterStatus.put(popUpStatus.label, openedStatus);
            }
            popUpStatus.label = "";
            popUpStatus.selected = false;
            clickedStatus.selected = !clickedStatus.selected;
        } else {
            // The previously open item is deselected and passed through refreshSelectedState
            // before the clicked item takes over the pop-up.
            FilterItem openedStatus = FilterUtils.getOrCreateItem(defaultFilterStatus, popUpStatus.label);
            openedStatus.selected = false;
            defaultFilterStatus.put(popUpStatus.label, TripListFilterUtils.refreshSelectedState(openedStatus));
            clickedStatus.selected = true;
            popUpStatus.label = signalData.filterId;
            popUpStatus.selected = true;
        }
        // A backup is taken only when a pop-up ends up open. It is taken before the changed map is
        // written back below.
        if (popUpStatus.selected) {
            TripListFilterUtils.backupFilterStatus(this.listDataCenter);
        }
        // The clicked item is stored last, so in cases where it and the earlier put share a key,
        // its state wins.
        defaultFilterStatus.put(signalData.filterId, TripListFilterUtils.refreshSelectedState(clickedStatus));
        TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, defaultFilterStatus);
        this.listDataCenter.setExtraData("pop_up_status", popUpStatus);
        // Only the direct poiAd switch reloads the list. The other ids just open or close a
        // pop-up.
        if (TextUtils.equals(signalData.filterId, "filter:poiAd")) {
            this.ripperModel.sendSignal(new TaskSignal("/list/refresh"));
        }
    }

    @TaskMethod(value = "update_toolbar")
    public void updateToolbar(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "84452c2ebec9c71b177f1c86af7c734e", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "84452c2ebec9c71b177f1c86af7c734e", new Class[]{TaskSignal.class}, Void.TYPE);
        } else {
            // The whole signal, not just its data, is stored under "scroll_to_top".
            this.ripperModel.setData("scroll_to_top", taskSignal);
        }
    }

    @TaskMethod(value = "operate_popups_dismiss")
    public void dismissPopups(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6b3be2f962583d8045a05e38c2138671", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6b3be2f962583d8045a05e38c2138671", new Class[]{TaskSignal.class}, Void.TYPE);
        } else {
            // The restore runs first, so clearPopUpStatus then deselects the open item on the
            // restored map, not on the changes made inside the pop-up.
            TripListFilterUtils.restoreFilterStatus(this.listDataCenter);
            clearPopUpStatus();
        }
    }

    @TaskMethod(value = "category_loaded")
    private void onCategoryLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f4299ec9a64695306ae92a48e0f44474", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f4299ec9a64695306ae92a48e0f44474", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        // With no categories, only the "filter:cate" item is disabled. The tree, titleConfig and
        // "is_cate_window_single" stay as they were.
        FilterItem cateStatus = FilterUtils.getOrCreateItem(defaultFilterStatus, "filter:cate");
        List<TripListCategory> categories = (List) this.listDataCenter.getOriginData("category_origin_data");
        if (CollectionUtils.isEmpty(categories)) {
            cateStatus.enabled = false;
        } else {
            // When categories exist, "list_pageConfig" and its category must be present, and
            // "titleConfig" must be present if a category matches. The tree must contain a
            // "filter:cate" node, because its children are assigned without a null check.
            TripListQuery pageConfig = (TripListQuery) this.listDataCenter.getExtraData("list_pageConfig");
            TabListState titleConfig = (TabListState) this.listDataCenter.getExtraData("titleConfig");
            long selectedId = pageConfig.category.id;
            com.meituan.android.hplus.tendon.list.filter.FilterNode rootFilter = (com.meituan.android.hplus.tendon.list.filter.FilterNode) this.listDataCenter.getFilterData().get("root:filter");
            TripFilterNode cateNode = (TripFilterNode) FilterUtils.findNode(rootFilter, "filter:cate");
            ArrayList cateNodes = new ArrayList();
            TripListCategory selectedCategory = null;
            boolean hasSubCategories = false;
            for (TripListCategory category : categories) {
                TripFilterNode node = new TripFilterNode();
                // Top-level ids are "cate:<id>" and second-level ids are "cate:<id>_<subId>". For
                // example, category 5 with sub-category 12 gives "cate:5" and "cate:5_12". Only
                // two levels are read, and a repeated id overwrites the earlier status entry.
                node.nodeId = "cate:" + category.id;
                node.parent = cateNode;
                FilterItem status = TripListFilterUtils.createCategoryFilter(category, node.nodeId);
                // The page's category id is matched against both levels. A match on a sub-category
                // also marks its parent as selected, so the parent shows as selected in the first
                // column.
                if (selectedId == category.id) {
                    selectedCategory = category;
                    status.selected = true;
                }
                defaultFilterStatus.put(node.getId(), status);
                if (!CollectionUtils.isEmpty(category.list)) {
                    ArrayList subNodes = new ArrayList();
                    hasSubCategories = true;
                    for (TripListCategory subCategory : category.list) {
                        TripFilterNode subNode = new TripFilterNode();
                        subNode.nodeId = "cate:" + category.id + "_" + subCategory.id;
                        subNode.parent = node;
                        subNodes.add(subNode);
                        FilterItem subStatus = TripListFilterUtils.createCategoryFilter(subCategory, subNode.nodeId);
                        if (selectedId == subCategory.id) {
                            // the first matching category stays the selected one
                            if (selectedCategory == null) {
                                selectedCategory = subCategory;
                            }
                            subStatus.selected = true;
                            status.selected = true;
                        }
                        defaultFilterStatus.put(subNode.getId(), subStatus);
                    }
                    node.children = subNodes;
                }
                cateNodes.add(node);
            }
            // With no match, the "filter:cate" title and titleConfig.defaultTabId are left
            // unchanged.
            if (selectedCategory != null) {
                cateStatus.title = selectedCategory.name;
                titleConfig.defaultTabId = selectedCategory.name;
            }
            cateStatus.enabled = true;
            cateNode.children = cateNodes;
            this.listDataCenter.setFilterData("root:filter", rootFilter);
            this.listDataCenter.setExtraData("titleConfig", titleConfig);
            // True only when no category has sub-categories, so the category window can use a
            // single column.
            this.listDataCenter.setExtraData("is_cate_window_single", Boolean.valueOf(!hasSubCategories));
        }
        defaultFilterStatus.put("filter:cate", cateStatus);
        TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, defaultFilterStatus);
    }

    @TaskMethod(value = "sort_loaded")
    private void onSortLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6be1bbfedfe79720a5923dc126919d9d", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6be1bbfedfe79720a5923dc126919d9d", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        List<TravelSortAndStarBean> sortBeans = (List) this.listDataCenter.getOriginData("sort_origin_data");
        com.meituan.android.hplus.tendon.list.filter.FilterNode rootFilter = (com.meituan.android.hplus.tendon.list.filter.FilterNode) this.listDataCenter.getFilterData().get("root:filter");
        TripFilterNode sortNode = (TripFilterNode) FilterUtils.findNode(rootFilter, "filter:sort");
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        FilterItem sortStatus = FilterUtils.getOrCreateItem(defaultFilterStatus, "filter:sort");
        // If data is missing and the tree has no "filter:sort" node, nothing is changed. The item
        // is still stored back below.
        if (CollectionUtils.isEmpty(sortBeans) || sortNode == null) {
            if (sortNode != null) {
                sortNode.children = null;
                sortStatus.enabled = false;
            }
        } else {
            ArrayList sortNodes = new ArrayList();
            // The default sort's name is the title unless a stored item is already selected.
            String sortName = TripListQuery.defaultSort.name;
            for (TravelSortAndStarBean sortBean : sortBeans) {
                TripFilterNode node = new TripFilterNode();
                // Example: a sort bean with selectKey "k" becomes node and item "sort:k" with
                // value "k".
                node.nodeId = "sort:" + sortBean.selectKey;
                node.parent = sortNode;
                // getOrCreateItem reuses an existing entry, so a sort chosen before a reload keeps
                // its selected flag and sets the toolbar title. Its extras, though, are replaced
                // with an empty Bundle.
                FilterItem status = FilterUtils.getOrCreateItem(defaultFilterStatus, node.nodeId);
                status.id = node.nodeId;
                status.title = sortBean.name;
                status.type = "sort";
                status.value = sortBean.selectKey;
                status.extras = new Bundle();
                if (status.selected) {
                    sortName = status.title;
                }
                defaultFilterStatus.put(node.getId(), status);
                sortNodes.add(node);
            }
            sortNode.children = sortNodes;
            sortStatus.enabled = true;
            sortStatus.title = sortName;
        }
        this.listDataCenter.setFilterData("root:filter", rootFilter);
        defaultFilterStatus.put("filter:sort", sortStatus);
        TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, defaultFilterStatus);
    }

    @TaskMethod(value = "dealad_loaded")
    private void onDealAdLoaded(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "1bea5975e3b3fb290320664c8a368147", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "1bea5975e3b3fb290320664c8a368147", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        // The set is rebuilt on every load, so ids from earlier data do not carry over, even when
        // this load finds no filters.
        this.checkedAdIds = new HashSet();
        List<Filter> filters = (List) this.listDataCenter.getOriginData("deal_ad_origin_data");
        com.meituan.android.hplus.tendon.list.filter.FilterNode rootFilter = (com.meituan.android.hplus.tendon.list.filter.FilterNode) this.listDataCenter.getFilterData().get("root:filter");
        TripFilterNode dealAdNode = (TripFilterNode) FilterUtils.findNode(rootFilter, "filter:dealAd");
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        FilterItem dealAdStatus = FilterUtils.getOrCreateItem(defaultFilterStatus, "filter:dealAd");
        if (CollectionUtils.isEmpty(filters) || dealAdNode == null) {
            if (dealAdNode != null) {
                dealAdNode.children = null;
                dealAdStatus.enabled = false;
            }
        } else {
            ArrayList groupNodes = new ArrayList();
            for (Filter filter : filters) {
                // Only "checklist" and "laylist" filters become groups. Null entries and other
                // types are skipped without any node.
                if (filter != null && (TextUtils.equals(filter.getType(), "checklist") || TextUtils.equals(filter.getType(), "laylist"))) {
                    TripFilterNode groupNode = new TripFilterNode();
                    // Group ids are "dealad:<key>" and option ids are "dealad:<key>_<valueKey>".
                    // Each option item keeps the filter key and its value key, whereas the group
                    // item's value is null.
                    groupNode.nodeId = "dealad:" + filter.getKey();
                    groupNode.parent = dealAdNode;
                    FilterItem groupStatus = TripListFilterUtils.createFilter(groupNode.nodeId, filter.getName(), filter.getKey(), null);
                    groupStatus.extras.putString("dealAd_title_suffix", this.context.getString(R.string.trip_travel__package_filter_no_limit));
                    defaultFilterStatus.put(groupNode.getId(), groupStatus);
                    groupNodes.add(groupNode);
                    // Only "checklist" groups are recorded. In dealAd_click, their options pass
                    // through clearSiblingSelection, while "laylist" options do not.
                    if (TextUtils.equals(filter.getType(), "checklist")) {
                        this.checkedAdIds.add(groupNode.getId());
                    }
                    if (!CollectionUtils.isEmpty(filter.getValues())) {
                        ArrayList optionNodes = new ArrayList();
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) filter.getValues().entrySet()) {
                            TripFilterNode optionNode = new TripFilterNode();
                            optionNode.nodeId = "dealad:" + filter.getKey() + "_" + (String) entry.getKey();
                            optionNode.parent = groupNode;
                            FilterItem optionStatus = TripListFilterUtils.createFilter(optionNode.nodeId, (String) entry.getValue(), filter.getKey(), entry.getKey());
                            defaultFilterStatus.put(optionNode.getId(), optionStatus);
                            optionNodes.add(optionNode);
                        }
                        groupNode.children = optionNodes;
                    }
                }
            }
            // The group list replaces the old children even if every filter was skipped, and the
            // item is still enabled in that case.
            dealAdNode.children = groupNodes;
            dealAdStatus.enabled = true;
        }
        this.listDataCenter.setFilterData("root:filter", rootFilter);
        defaultFilterStatus.put("filter:dealAd", dealAdStatus);
        TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, defaultFilterStatus);
    }

    @TaskMethod(value = "cate_click")
    private void onCateClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "7898a866c41e467c6f2837b77b210a7a", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "7898a866c41e467c6f2837b77b210a7a", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        if (taskSignal == null || !(taskSignal.data instanceof FilterTagEvent)) {
            return;
        }
        FilterTagEvent signalData = (FilterTagEvent) taskSignal.data;
        // The tree is looked up by the signal's filterKey, not fixed to "root:filter". An id that
        // is not found leaves everything unchanged.
        com.meituan.android.hplus.tendon.list.filter.FilterNode rootFilter = (com.meituan.android.hplus.tendon.list.filter.FilterNode) this.listDataCenter.getFilterData().get(signalData.filterKey);
        com.meituan.android.hplus.tendon.list.filter.FilterNode clickedNode = FilterUtils.findNode(rootFilter, signalData.filterId);
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        if (clickedNode != null) {
            // A node without children is a final choice. The selection under "filter:cate" is
            // cleared, this node is selected, the backup is discarded so a dismiss cannot undo it,
            // and the page is switched.
            if (CollectionUtils.isEmpty(clickedNode.getChildren())) {
                Map<String, FilterItem> selectedStatus = TripListFilterUtils.selectNode(clickedNode, TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode(rootFilter, "filter:cate"), defaultFilterStatus));
                TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, selectedStatus);
                this.listDataCenter.setFilterStatusData("backup_status", null);
                onCateTop2ChildClick(clickedNode);
            } else {
                // A node with children only changes which first-column entry is expanded. Nothing
                // is refreshed and the pop-up stays open.
                Map<String, FilterItem> toggledStatus = TripListFilterUtils.toggleNode(clickedNode, TripListFilterUtils.clearSiblingSelection(clickedNode, defaultFilterStatus));
                TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, toggledStatus);
            }
        }
    }

    private void onCateTop2ChildClick(com.meituan.android.hplus.tendon.list.filter.FilterNode node) {
        if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "4a53dbe058523bc97a6c29275c4b2496", 4611686018427387904L, new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "4a53dbe058523bc97a6c29275c4b2496", new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, Void.TYPE);
            return;
        }
        if (node != null) {
            // Changes are made on a copy of the status map, which becomes the stored map when
            // applyStyleFilters' result is written below.
            Map<String, FilterItem> statusCopy = TripListFilterUtils.copyFilterStatus(TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter));
            FilterItem cateStatus = FilterUtils.getOrCreateItem(statusCopy, "filter:cate");
            FilterItem nodeStatus = FilterUtils.getOrCreateItem(statusCopy, node.getId());
            // An item without a title shows the fixed text 全部 in the toolbar.
            String title = TextUtils.isEmpty(nodeStatus.title) ? "全部" : nodeStatus.title;
            cateStatus.title = title;
            statusCopy.put(cateStatus.id, cateStatus);
            // The category id is -1 unless the item's value is a Long. For example, a value of 7L
            // gives 7, and that id chooses the style and tab from the template data.
            long cateId = -1;
            if (nodeStatus.value instanceof Long) {
                cateId = ((Long) nodeStatus.value).longValue();
            }
            clearPopUpStatus();
            // The copy was taken while the pop-up was open, so its category entry takes the
            // closed state that clearPopUpStatus has just stored.
            cateStatus.selected = FilterUtils.getOrCreateItem(TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter), "filter:cate").selected;
            TripListFilterUtils.refreshSelectedState(cateStatus);
            // "list_pageStatus" and "list_pageConfig" must be present, since both are dereferenced
            // without a null check.
            PlaceInfo pageStatus = (PlaceInfo) this.listDataCenter.getExtraData("list_pageStatus");
            TripListQuery pageConfig = (TripListQuery) this.listDataCenter.getExtraData("list_pageConfig");
            Map templateData = (Map) this.listDataCenter.getOriginData("template_origin_data");
            pageStatus.style = TripListTemplateHelper.getTripListStyle(cateId, templateData);
            // Name and description are reset first, so they stay empty when the template has no
            // tab for this category.
            pageStatus.name = "";
            pageStatus.description = "";
            TripListTab tripListTab = TripListTemplateHelper.getTripListTab(cateId, templateData);
            if (tripListTab != null) {
                pageStatus.name = tripListTab.tabId;
                pageStatus.description = tripListTab.tabName;
            }
            pageStatus.poiOrPlace = null;
            this.listDataCenter.setExtraData("list_pageStatus", pageStatus);
            Map<String, FilterItem> styledStatus = TripListFilterUtils.applyStyleFilters(statusCopy, pageStatus.style);
            TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, styledStatus);
            Bundle bundle = new Bundle();
            bundle.putLong("cateId", cateId);
            bundle.putLong("cityId", pageConfig.time);
            bundle.putInt("cateType", pageConfig.starLevel);
            bundle.putString("innerChannel", pageConfig.filterKey);
            bundle.putString("tab_id", pageStatus.name);
            // "fromCityId" takes the chosen place's city when a place is set, and otherwise falls
            // back to the same value used for "cityId".
            bundle.putLong("fromCityId", pageStatus.place != null ? pageStatus.place.cityId : pageConfig.time);
            bundle.putString("mypos", CollectionUtils2.getMyPos());
            TripListFilterUtils.sendFilterData(this.ripperModel, pageStatus.style, bundle, false);
            this.ripperModel.sendSignal(new TaskSignal("/list/refresh"));
            // Hot places are loaded only for styles that isToCityPage accepts, and they use the
            // same bundle as the filter data.
            if (TripListHelper.isToCityPage(pageStatus.style)) {
                this.ripperModel.loadData("deal_hot_place_data", bundle);
            }
        }
    }

    private void clearPopUpStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "571508281d49c8de99c8fb4f921710e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "571508281d49c8de99c8fb4f921710e7", new Class[0], Void.TYPE);
            return;
        }
        TextFlag popUpStatus = (TextFlag) this.listDataCenter.getExtraData("pop_up_status");
        if (popUpStatus == null) {
            popUpStatus = new TextFlag();
        }
        // With no pop-up open, the status map is not touched. The TextFlag is still reset and
        // stored, which also creates it when missing.
        if (!TextUtils.isEmpty(popUpStatus.label)) {
            Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
            FilterItem openedStatus = FilterUtils.getOrCreateItem(defaultFilterStatus, popUpStatus.label);
            openedStatus.selected = false;
            // This only closes the pop-up item. The backup is not restored here, so callers that
            // need the old state call restoreFilterStatus first, as operate_popups_dismiss does.
            defaultFilterStatus.put(popUpStatus.label, TripListFilterUtils.refreshSelectedState(openedStatus));
            TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, defaultFilterStatus);
        }
        popUpStatus.label = "";
        popUpStatus.selected = false;
        this.listDataCenter.setExtraData("pop_up_status", popUpStatus);
    }

    @TaskMethod(value = "sort_click")
    private void onSortClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6bfb175ca89d23dbc47cef19f786732a", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6bfb175ca89d23dbc47cef19f786732a", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        if (taskSignal == null || !(taskSignal.data instanceof FilterTagEvent)) {
            return;
        }
        FilterTagEvent signalData = (FilterTagEvent) taskSignal.data;
        // The backup is discarded before the choice is applied, so the new sort stays in effect
        // rather than being restored later.
        this.listDataCenter.setFilterStatusData("backup_status", null);
        applySortSelection(signalData.filterKey, signalData.filterId);
    }

    private void applySortSelection(String rootId, String filterId) {
        if (PatchProxy.isSupport(new Object[]{rootId, filterId}, this, changeQuickRedirect, false, "2fb2f25968647272eab06d893b36d99b", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootId, filterId}, this, changeQuickRedirect, false, "2fb2f25968647272eab06d893b36d99b", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Nothing happens when the id is not found in the tree named by rootId. That tree must
        // also hold the "filter:sort" node whose children are cleared.
        com.meituan.android.hplus.tendon.list.filter.FilterNode rootFilter = (com.meituan.android.hplus.tendon.list.filter.FilterNode) this.listDataCenter.getFilterData().get(rootId);
        com.meituan.android.hplus.tendon.list.filter.FilterNode sortNode = FilterUtils.findNode(rootFilter, filterId);
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        if (sortNode != null) {
            // Clearing every sort option before marking the chosen node and its parent keeps one
            // sort selected. The chosen option's title then becomes the toolbar's sort title.
            Map<String, FilterItem> updateParentSelection = TripListFilterUtils.markSelectedWithParent(sortNode, TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode(rootFilter, "filter:sort"), defaultFilterStatus));
            FilterUtils.getOrCreateItem(updateParentSelection, "filter:sort").title = FilterUtils.getOrCreateItem(updateParentSelection, sortNode.getId()).title;
            TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, updateParentSelection);
            // The map is written before clearPopUpStatus, which reads it again, so closing the
            // pop-up keeps the new selection.
            clearPopUpStatus();
            this.ripperModel.sendSignal(new TaskSignal("/list/refresh"));
        }
    }

    @TaskMethod(value = "sort_reset")
    private void onSortReset(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "995c756b96f53dd29255ad3ac9ef1bee", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "995c756b96f53dd29255ad3ac9ef1bee", new Class[]{TaskSignal.class}, Void.TYPE);
        } else {
            // Example: a default selectKey "k" selects "sort:k". Unlike sort_click, this path does
            // not clear "backup_status".
            applySortSelection("root:filter", "sort:" + TripListQuery.defaultSort.selectKey);
        }
    }

    @TaskMethod(value = "dealAd_click")
    private void onDealAdClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "c863ed5648bfb9f7e19baced82713c61", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "c863ed5648bfb9f7e19baced82713c61", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        if (taskSignal == null || !(taskSignal.data instanceof FilterTagEvent)) {
            return;
        }
        FilterTagEvent signalData = (FilterTagEvent) taskSignal.data;
        com.meituan.android.hplus.tendon.list.filter.FilterNode rootFilter = (com.meituan.android.hplus.tendon.list.filter.FilterNode) this.listDataCenter.getFilterData().get(signalData.filterKey);
        com.meituan.android.hplus.tendon.list.filter.FilterNode clickedNode = FilterUtils.findNode(rootFilter, signalData.filterId);
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        if (clickedNode != null) {
            com.meituan.android.hplus.tendon.list.filter.FilterNode parent = clickedNode.getParent();
            // checkedAdIds is null until dealad_loaded has run, and in that case no option is
            // treated as checklist.
            if (this.checkedAdIds != null && parent != null && this.checkedAdIds.contains(parent.getId())) {
                defaultFilterStatus = TripListFilterUtils.clearSiblingSelection(clickedNode, defaultFilterStatus);
            }
            // Only the status map changes here. The list is not refreshed until filter_confirm.
            Map<String, FilterItem> updateToolbarNum = TripListFilterUtils.updateParentSelection(clickedNode, defaultFilterStatus);
            TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, updateToolbarNum);
        }
    }

    @TaskMethod(value = "filter_reset")
    private void onFilterReset(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "2aaa3c8252c398d26b2ab9cc240368a7", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "2aaa3c8252c398d26b2ab9cc240368a7", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        if (taskSignal == null || !(taskSignal.data instanceof FilterTagEvent)) {
            return;
        }
        FilterTagEvent signalData = (FilterTagEvent) taskSignal.data;
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        // Clears the selection under the given filter, then applies getSelectedArea. There is no
        // refresh, and the signal's data must be FilterTagEvent.
        Map<String, FilterItem> selectedArea = TripListFilterUtils.updateDealAdTitles(TripListFilterUtils.clearChildrenSelection(FilterUtils.findNode((com.meituan.android.hplus.tendon.list.filter.FilterNode) this.listDataCenter.getFilterData().get(signalData.filterKey), signalData.filterId), defaultFilterStatus));
        // Unlike filter_confirm, "backup_status" and "pop_up_status" are left as they are.
        TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, selectedArea);
    }

    @TaskMethod(value = "filter_confirm")
    private void onFilterConfirm(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "b1330e2a08a4e74552b0234f1241bdf8", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "b1330e2a08a4e74552b0234f1241bdf8", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        // The order matters. The backup is dropped first, the pop-up is closed, and only then is
        // the map read. That way the map written back here includes clearPopUpStatus's change.
        this.listDataCenter.setFilterStatusData("backup_status", null);
        clearPopUpStatus();
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.listDataCenter);
        // updateToolbarNum runs over the "filter:dealAd" node of the "root:filter" tree before the
        // list is refreshed with the confirmed selection.
        Map<String, FilterItem> selectedPoiAd = TripListFilterUtils.updateToolbarNum(FilterUtils.findNode((com.meituan.android.hplus.tendon.list.filter.FilterNode) this.listDataCenter.getFilterData().get("root:filter"), "filter:dealAd"), defaultFilterStatus);
        TripListFilterUtils.setDefaultFilterStatus(this.listDataCenter, selectedPoiAd);
        this.ripperModel.sendSignal(new TaskSignal("/list/refresh"));
    }
}
