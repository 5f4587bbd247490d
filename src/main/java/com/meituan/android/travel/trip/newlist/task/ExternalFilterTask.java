/*
 * Turns the external filter config into a filter tree, and toggles tags in that tree when they are
 * clicked. On "load_finish" it reads the cells under "external_origin_data" and builds a root node
 * "root:external" with one child per non-null cell. It gives each child a FilterItem whose extras
 * carry the query params for that cell. It then stores the tree, the updated default status map
 * and an id-to-cell map in dataCenter, and sets showExternal. With no cells it hides the root
 * item, clears the tree and the cell map, and sets showExternal false. On "external_tag_click" it
 * finds the clicked node in the stored tree, rewrites the default status map through the sibling
 * and toggle helpers, and sends a refresh. Both handlers read and write the same default status
 * map in dataCenter.
 */
package com.meituan.android.travel.trip.newlist.task;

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
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.android.travel.trip.newlist.filter.FilterTagEvent;
import com.meituan.android.travel.trip.newlist.filter.TripFilterNode;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TaskName(value = "external_filter")
public class ExternalFilterTask extends TaskBase {
    /**
     * Handle passed to PatchProxy.isSupport at the head of every method here; when isSupport is
     * true the call goes to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared list store that supplies the origin cells and receives the filter tree, the status
     * map and the cell map.
     */
    @TaskField
    protected ListDataCenterInterface dataCenter;
    /**
     * Page model used for the showExternal flag and for sending the list refresh signal.
     */
    @TaskField
    protected PageModel listModel;

    public ExternalFilterTask() {
        if (PatchProxy.isSupport(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                "47bf0db15c593ee1844fdabdf260f760",
                6917529027641081856L,
                new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    "47bf0db15c593ee1844fdabdf260f760",
                    new Class[0],
                    void.class
            );
        }
    }

    /**
     * Runs on "load_finish"; the result is written only into dataCenter and listModel, since it
     * returns nothing.
     */
    @TaskMethod(value = "load_finish")
    private void onLoadFinish(TaskSignal signal) {
        if (PatchProxy.isSupport(
                new Object[]{signal},
                this,
                changeQuickRedirect,
                false,
                "2188733b4e3dcdbcbe4d6761d3e700d0",
                4611686018427387904L,
                new Class[]{TaskSignal.class},
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{signal},
                    this,
                    changeQuickRedirect,
                    false,
                    "2188733b4e3dcdbcbe4d6761d3e700d0",
                    new Class[]{TaskSignal.class},
                    void.class
            );
            // Skips the method's own body once the call has been dispatched.
            return;
        }
        List<PoiFilterConfigCell> originData = (List<PoiFilterConfigCell>) dataCenter.getOriginData(
                "external_origin_data");
        Map<String, FilterItem> filterDefaultStatus = TripListFilterUtils.getDefaultFilterStatus(dataCenter);

        // A null list and an empty list both go to the else branch.
        if (!TravelCompatUtils.isCollectionEmpty(originData)) {
            TripFilterNode root = new TripFilterNode();
            root.nodeId = "root:external";
            // The root's status is made visible and put back, so the map holds the item whether it
            // already had it or not.
            FilterItem rootItem = FilterUtils.getOrCreateItem(filterDefaultStatus, root.getId());
            rootItem.visible = true;
            filterDefaultStatus.put(root.getId(), rootItem);

            List<FilterNode> children = new ArrayList<>();
            //设置具体筛选项
            Map<String, PoiFilterConfigCell> externalConfigCell = new HashMap<>();
            // Null cells are skipped, so the tree can have fewer children than the list has
            // entries.
            for (PoiFilterConfigCell poiFilterConfig : originData) {
                if (poiFilterConfig != null) {
                    TripFilterNode subNode = new TripFilterNode();
                    // For selectKeyName "sort" and selectKeyVal "3" the id is "external:sort_3";
                    // two cells with the same pair share one id, and the later cell replaces the
                    // earlier one in both maps.
                    subNode.nodeId = "external:"
                            + poiFilterConfig.selectKeyName + "_"
                            + poiFilterConfig.selectKeyVal;
                    subNode.parent = root;
                    children.add(subNode);

                    FilterItem subItem = FilterUtils.getOrCreateItem(filterDefaultStatus, subNode.nodeId);
                    subItem.id = subNode.getId();
                    subItem.name = poiFilterConfig.name;

                    // An existing extras Bundle is reused, so keys it already holds are kept.
                    subItem.extras = subItem.extras == null ? new Bundle() : subItem.extras;

                    Map<String, Object> extraQueryParams = new HashMap<>();
                    extraQueryParams.put("subSortType", poiFilterConfig.selectKeyName);
                    extraQueryParams.put("subSortKey", poiFilterConfig.selectKeyVal);
                    // The HashMap is stored as a Serializable under "extra_queryParams", mapping
                    // subSortType to the key name and subSortKey to the key value.
                    subItem.extras.putSerializable("extra_queryParams", (Serializable) extraQueryParams);
                    filterDefaultStatus.put(subNode.getId(), subItem);

                    // Keeps the source cell for each child id, so the cell can be found again from
                    // a node id.
                    externalConfigCell.put(subNode.getId(), poiFilterConfig);
                }
            }
            // The children are attached only after the loop, so the root never holds a partly
            // built list.
            root.children = children;

            // Stores the tree under the same key that the click handler later uses to look it up.
            dataCenter.setFilterData("root:external", root);
            TripListFilterUtils.setDefaultFilterStatus(dataCenter, filterDefaultStatus);
            dataCenter.setExtraData("external_config_data", externalConfigCell);
            listModel.setData("showExternal", true);
        } else {
            // The root status is kept in the map but marked invisible, which hides the external
            // bar.
            FilterItem rootItem = FilterUtils.getOrCreateItem(filterDefaultStatus,
                    "root:external");
            rootItem.visible = false;
            filterDefaultStatus.put("root:external", rootItem);

            TripListFilterUtils.setDefaultFilterStatus(dataCenter, filterDefaultStatus);
            dataCenter.setFilterData("root:external", null);
            dataCenter.setExtraData("external_config_data", null);
            listModel.setData("showExternal", false);
        }
    }

    /**
     * Runs on "external_tag_click"; it ignores a null signal and any payload that is not a
     * FilterTagEvent.
     */
    @TaskMethod(value = "external_tag_click")
    private void onExternalTagClick(TaskSignal signal) {
        if (PatchProxy.isSupport(
                new Object[]{signal},
                this,
                changeQuickRedirect,
                false,
                "9b09cd6534a29f4f5e0b2253350d3450",
                4611686018427387904L,
                new Class[]{TaskSignal.class},
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{signal},
                    this,
                    changeQuickRedirect,
                    false,
                    "9b09cd6534a29f4f5e0b2253350d3450",
                    new Class[]{TaskSignal.class},
                    void.class
            );
            return;
        }
        if (signal == null) {
            return;
        }
        if (!(signal.data instanceof FilterTagEvent)) {
            return;
        }
        FilterTagEvent data = (FilterTagEvent) signal.data;

        // filterKey chooses which stored tree to search, and filterId chooses the node within it.
        FilterNode rawNode = (FilterNode) dataCenter.getFilterData().get(data.filterKey);
        FilterNode node = FilterUtils.findNode(rawNode, data.filterId);
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(dataCenter);

        // If no node matches, nothing is saved and no refresh is sent.
        if (node != null) {
            //切换Tag
            Map<String, FilterItem> nodeFilterChanged = TripListFilterUtils.toggleNode(
                    node,
                    TripListFilterUtils.clearSiblingSelection(node, defaultFilterStatus));
            // The status map from clearSiblingSelection is passed to toggleNode, and the result is
            // stored before the refresh, so the refreshed list reads the new selection.
            TripListFilterUtils.setDefaultFilterStatus(dataCenter, nodeFilterChanged);
            // 通知刷新内容区
            listModel.sendSignal(new TaskSignal("/list/refresh"));
        }
    }
}
