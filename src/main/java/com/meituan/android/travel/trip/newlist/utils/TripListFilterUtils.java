/*
 * Keeps a filter-status map, keyed by node id with one FilterItem per node, in step with a
 * FilterNode tree, and turns that map into request parameters and the selected category, area,
 * sort and ad values. The selection helpers (selectNode, toggleNode, markSelectedWithParent,
 * clearChildrenSelection, clearSiblingSelection, updateParentSelection) each take the map, create
 * any missing items, change it and return it, so callers must keep using the returned map.
 * updateToolbarNum and refreshSelectedState then write toolbar badge and selected flags into each
 * item's extras. The map lives in a ListDataCenterInterface under "default_status".
 * backupFilterStatus snapshots it into "backup_status", and restoreFilterStatus writes that backup
 * back and clears it. All methods except copyFilterStatus, the constructor included, open with a
 * PatchProxy guard that can take over the call.
 */
package com.meituan.android.travel.trip.newlist.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.filter.FilterConfigFactory;
import com.meituan.android.travel.trip.template.bean.TripListStyle;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * trip列表筛选器数据转换工具类
 */
public final class TripListFilterUtils {
    /**
     * Passed to each PatchProxy guard in the class; the guards hand it to PatchProxy.isSupport and
     * accessDispatch together with the call's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TripListFilterUtils() {
        // The constructor does nothing beyond its guard; every other member is static, so an
        // instance carries no state.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9517ba665137490e055ace3af9ba88ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9517ba665137490e055ace3af9ba88ac", new Class[0], Void.TYPE);
        }
    }

    /**
     * 根据页别设置是否开启某些筛选器
     */
    public static Map<String, FilterItem> applyStyleFilters(Map<String, FilterItem> filterMap, TripListStyle style) {
        // When PatchProxy.isSupport accepts these arguments, accessDispatch runs in place of the
        // body and its result is returned as is. Every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{filterMap, style}, null, changeQuickRedirect, true, "7f33779aa563fde67f6a0843a089c6b5", 4611686018427387904L, new Class[]{Map.class, TripListStyle.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{filterMap, style}, null, changeQuickRedirect, true, "7f33779aa563fde67f6a0843a089c6b5", new Class[]{Map.class, TripListStyle.class}, Map.class);
        }
        // A null or empty map is returned as given, and it may be null. With a null style, no
        // enabled flag is touched.
        if (TravelCompatUtils.isMapEmpty(filterMap) || style == null) {
            return filterMap;
        }
        List<String> filters;
        // A null filter list is read as empty. The contains checks below then all fail, and every
        // filter, the root included, ends up disabled.
        if (style.filters == null) {
            filters = new ArrayList<>();
        } else {
            filters = style.filters;
        }
        // Each block follows the same steps: fetch or create the item, set enabled, then put it
        // back under the same key, so a newly created item is also stored.
        FilterItem rootFilter = FilterUtils.getOrCreateItem(filterMap, "root:filter");
        // The root is enabled whenever the style lists any entry at all, even one that matches
        // none below. For example, ["foo"] enables "root:filter" but disables all five child
        // filters.
        rootFilter.enabled = !TravelCompatUtils.isCollectionEmpty(filters);
        filterMap.put("root:filter", rootFilter);

        FilterItem categoryFilter = FilterUtils.getOrCreateItem(filterMap, "filter:cate");
        // The style strings do not always match the keys: "dealFilter" drives "filter:dealAd" and
        // "poiFilter" drives "filter:poiAd".
        categoryFilter.enabled = filters.contains("cate");
        filterMap.put("filter:cate", categoryFilter);

        FilterItem areaFilter = FilterUtils.getOrCreateItem(filterMap, "filter:area");
        areaFilter.enabled = filters.contains("area");
        filterMap.put("filter:area", areaFilter);

        // Despite the variable name, this is the sort toolbar item, stored under "filter:sort".
        FilterItem selectedAreaFilter = FilterUtils.getOrCreateItem(filterMap, "filter:sort");
        selectedAreaFilter.enabled = filters.contains("sort");
        filterMap.put("filter:sort", selectedAreaFilter);

        FilterItem dealAdFilter = FilterUtils.getOrCreateItem(filterMap, "filter:dealAd");
        dealAdFilter.enabled = filters.contains("dealFilter");
        filterMap.put("filter:dealAd", dealAdFilter);

        FilterItem poiAdFilter = FilterUtils.getOrCreateItem(filterMap, "filter:poiAd");
        poiAdFilter.enabled = filters.contains("poiFilter");
        filterMap.put("filter:poiAd", poiAdFilter);

        FilterItem externalFilter = FilterUtils.getOrCreateItem(filterMap, "root:external");
        // The external root is disabled for every style. sendFilterData still loads
        // "external_filter_data" for POI pages.
        externalFilter.enabled = false;
        filterMap.put("root:external", externalFilter);

        return filterMap;
    }

    /**
     * 响应筛选器选择结果
     */
    public static void sendFilterData(PageModel pageModel, TripListStyle style, Bundle bundle, boolean isFirstLevelCategory) {
        // The boolean argument is boxed as a Byte (1 or 0) for the guard's argument array.
        if (PatchProxy.isSupport(new Object[]{pageModel, style, bundle, new Byte(isFirstLevelCategory ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9df9bf3ab75ee48434318465249417f5", 4611686018427387904L, new Class[]{PageModel.class, TripListStyle.class, Bundle.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageModel, style, bundle, new Byte(isFirstLevelCategory ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9df9bf3ab75ee48434318465249417f5", new Class[]{PageModel.class, TripListStyle.class, Bundle.class, Boolean.TYPE}, Void.TYPE);
            // This return stops the body from also running after the dispatch.
            return;
        }
        // A null page model or style loads nothing at all.
        if (pageModel == null || style == null) {
            return;
        }

        // A null filter list is read as empty, so only the POI-page check below can still load
        // data.
        List<String> filters;
        if (style.filters == null) {
            filters = new ArrayList<>();
        } else {
            filters = style.filters;
        }

        //仅在一级分类时发送category_data
        if (filters.contains("cate") && isFirstLevelCategory) {
            // Each requested key gets the same bundle. The load calls run in this order, and
            // skipped keys are simply not loaded.
            pageModel.loadData("category_data", bundle);
        }
        if (filters.contains("area")) {
            pageModel.loadData("area_data", bundle);
        }
        if (filters.contains("sort")) {
            pageModel.loadData("sort_data", bundle);
        }
        //重置poi ad data
        if (filters.contains("poiFilter")) {
            // This key is cleared with setData instead of loaded, so the bundle is not used for
            // it.
            pageModel.setData("poi_ad_data", null);
        }
        if (filters.contains("dealFilter")) {
            pageModel.loadData("deal_ad_data", bundle);
        }
        // External data depends only on the page type and not on style.filters, so it loads even
        // when the filter list is empty.
        if (TripListHelper.isPoiPage(style)) {
            pageModel.loadData("external_filter_data", bundle);
        }
    }

    /**
     * 设置toolbar筛选器的选中状态
     */
    public static FilterItem refreshSelectedState(FilterItem rootItem) {
        if (PatchProxy.isSupport(new Object[]{rootItem}, null, changeQuickRedirect, true, "682f1b21eac9d178644d6ce6b45f05bc", 4611686018427387904L, new Class[]{FilterItem.class}, FilterItem.class)) {
            return (FilterItem) PatchProxy.accessDispatch(new Object[]{rootItem}, null, changeQuickRedirect, true, "682f1b21eac9d178644d6ce6b45f05bc", new Class[]{FilterItem.class}, FilterItem.class);
        }
        // A null root is returned as null. Otherwise its extras bundle is used directly and must
        // not be null.
        if (rootItem != null) {
            Bundle extraBundle = rootItem.extras;
            // The item counts as selected on the toolbar if it shows a child count or is selected
            // itself. For example, a parent with "key_toolbar_show_num" true but selected false
            // still gets "key_toolbar_filter_selected" true.
            boolean isSelected = extraBundle.getBoolean("key_toolbar_show_num", false) || rootItem.selected;
            extraBundle.putBoolean("key_toolbar_filter_selected", isSelected);
            // This assigns the same bundle instance back, so the item keeps the changed extras.
            rootItem.extras = extraBundle;
        }
        return rootItem;
    }

    /**
     * 选中当前节点以及父节点
     */
    public static Map<String, FilterItem> markSelectedWithParent(FilterNode current, Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "ce069f8ea1094a77a8f0c52e088d44eb", 4611686018427387904L, new Class[]{FilterNode.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "ce069f8ea1094a77a8f0c52e088d44eb", new Class[]{FilterNode.class, Map.class}, Map.class);
        }
        // A null map is replaced by a new one, which reaches the caller only through the return
        // value.
        if (filterStatusMap == null) {
            filterStatusMap = new HashMap<>();
        }
        // The node is selected first, then its direct parent, unless that parent is the category
        // root "filter:cate". Only one level is climbed, so grandparents keep their state. The
        // current node is read without a null check here.
        filterStatusMap = selectNode(current, filterStatusMap);
        if (current.getParent() != null && !TextUtils.equals("filter:cate", current.getParent().getId())) {
            filterStatusMap = selectNode(current.getParent(), filterStatusMap);
        }
        return filterStatusMap;
    }

    /**
     * 清理子节点的选中状态
     */
    public static Map<String, FilterItem> clearChildrenSelection(FilterNode current, Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "0a56dc7c8109324ac4c53f43001510fa", 4611686018427387904L, new Class[]{FilterNode.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "0a56dc7c8109324ac4c53f43001510fa", new Class[]{FilterNode.class, Map.class}, Map.class);
        }
        // A null map is replaced by a new one, so the caller must keep the returned map.
        if (filterStatusMap == null) {
            filterStatusMap = new HashMap<>();
        }
        // A null node, or one with no children, leaves the map unchanged.
        if (current == null || TravelCompatUtils.isCollectionEmpty(current.getChildren())) {
            return filterStatusMap;
        }

        // The children are cast through a raw List so they can be iterated as FilterNode.
        for (FilterNode child : (List<FilterNode>) (List) current.getChildren()) {
            if (child == null) {
                continue;
            }

            // Each descendant is deselected depth-first, and an item is created for any descendant
            // missing from the map. The current node keeps its own state. For a tree A→B→C called
            // on A, B and C become unselected and A is unchanged.
            FilterItem filterItem = FilterUtils.getOrCreateItem(filterStatusMap, child.getId());
            filterItem.selected = false;
            filterStatusMap.put(child.getId(), filterItem);

            filterStatusMap = clearChildrenSelection(child, filterStatusMap);
        }

        return filterStatusMap;
    }

    /**
     * 清理同级节点的选中状态
     */
    public static Map<String, FilterItem> clearSiblingSelection(FilterNode current, Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "4df3336851910f4ddbc74ae330208fdb", 4611686018427387904L, new Class[]{FilterNode.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "4df3336851910f4ddbc74ae330208fdb", new Class[]{FilterNode.class, Map.class}, Map.class);
        }
        // As in the other helpers, a null map is replaced by a new one.
        if (filterStatusMap == null) {
            filterStatusMap = new HashMap<>();
        }

        // A node with no parent, or whose parent lists no children, has no siblings to clear.
        if (current == null || current.getParent() == null || TravelCompatUtils.isCollectionEmpty(current.getParent().getChildren())) {
            return filterStatusMap;
        }

        for (FilterNode child : (List<FilterNode>) (List) current.getParent().getChildren()) {
            if (child == null) {
                continue;
            }

            FilterItem filterItem = FilterUtils.getOrCreateItem(filterStatusMap, child.getId());
            // The current node keeps its flag, and every other child of the same parent is set
            // false. Siblings missing from the map are added as unselected items.
            filterItem.selected = TextUtils.equals(child.getId(), current.getId()) ? filterItem.selected : false;
            filterStatusMap.put(child.getId(), filterItem);
        }

        return filterStatusMap;
    }

    /**
     * 更新dealAd标题
     */
    public static Map<String, FilterItem> updateDealAdTitles(Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "34193c3af70d1a6886302e25d4a53aef", 4611686018427387904L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "34193c3af70d1a6886302e25d4a53aef", new Class[]{Map.class}, Map.class);
        }
        // Unlike most helpers here, an empty or null map gives back a new empty map instead of the
        // input.
        if (TravelCompatUtils.isMapEmpty(filterStatusMap)) {
            return new HashMap<>();
        }

        for (Map.Entry<String, FilterItem> entry : filterStatusMap.entrySet()) {
            // Only keys containing the lowercase "dealad:" are retitled, so the root key
            // "filter:dealAd" is skipped. The result is stored under the item's own id, not under
            // the entry key.
            if (entry != null && entry.getKey() != null && entry.getKey().contains("dealad:")) {
                FilterItem filterItem = appendDealAdTitleSuffix(entry.getValue());
                filterStatusMap.put(filterItem.id, filterItem);
            }
        }

        return filterStatusMap;
    }

    /**
     * 设置dealAd红点
     */
    public static Map<String, FilterItem> setDealAdRedHot(Map<String, FilterItem> filterStatusMap, boolean setRedHot) {
        if (PatchProxy.isSupport(new Object[]{filterStatusMap, new Byte(setRedHot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3ffff039ba060d4a72dfa023754783d6", 4611686018427387904L, new Class[]{Map.class, Boolean.TYPE}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{filterStatusMap, new Byte(setRedHot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3ffff039ba060d4a72dfa023754783d6", new Class[]{Map.class, Boolean.TYPE}, Map.class);
        }
        // An empty or null map is returned unchanged, so no dealAd item is created just to hold
        // the flag.
        if (TravelCompatUtils.isMapEmpty(filterStatusMap)) {
            return filterStatusMap;
        }
        FilterItem filterItem = FilterUtils.getOrCreateItem(filterStatusMap, "filter:dealAd");
        // The flag goes into the extras of the toolbar root "filter:dealAd", and false clears an
        // earlier true.
        filterItem.extras.putBoolean("key_toolbar_filter_redhot_show", setRedHot);
        filterStatusMap.put("filter:dealAd", filterItem);

        return filterStatusMap;
    }

    /**
     * Rebuilds a dealAd title from its base text, which is everything before the last full-width
     * colon "：", plus the suffix from extras. The suffix is added only while the item is
     * unselected. With suffix "X": "Price：X" becomes "Price" once selected and stays "Price：X"
     * while unselected, and "Price" becomes "Price：X". A colon at position 0 is not treated as a
     * separator. Calling it twice gives the same title as calling it once.
     */
    private static FilterItem appendDealAdTitleSuffix(FilterItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, "fe4b169b623d497762c9bd33f6335ba6", 4611686018427387904L, new Class[]{FilterItem.class}, FilterItem.class)) {
            return (FilterItem) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, "fe4b169b623d497762c9bd33f6335ba6", new Class[]{FilterItem.class}, FilterItem.class);
        }
        // A null item or empty title is returned unchanged. A missing or empty suffix also leaves
        // the title untouched, whatever the selection.
        if (item != null && !TextUtils.isEmpty(item.title)) {
            String suffix = item.extras.getString("dealAd_title_suffix");
            if (!TextUtils.isEmpty(suffix)) {
                String title = item.title;
                int colonIndex = item.title.lastIndexOf("：");
                if (colonIndex > 0) {
                    title = item.title.substring(0, colonIndex);
                }
                if (!item.selected) {
                    title = title + "：" + suffix;
                }
                item.title = title;
            }
        }
        return item;
    }

    /**
     * 计算筛选器中子筛选器的已选中数量
     *
     * @param parentNode 父节点
     */
    public static Map<String, FilterItem> updateToolbarNum(FilterNode parentNode, Map<String, FilterItem> filterStatusCache) {
        if (PatchProxy.isSupport(new Object[]{parentNode, filterStatusCache}, null, changeQuickRedirect, true, "c445ef59244fd78518c480bf47bd3cad", 4611686018427387904L, new Class[]{FilterNode.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{parentNode, filterStatusCache}, null, changeQuickRedirect, true, "c445ef59244fd78518c480bf47bd3cad", new Class[]{FilterNode.class, Map.class}, Map.class);
        }
        // An empty cache, null parent or childless parent returns the cache unchanged, so an old
        // badge on the parent is kept.
        if (TravelCompatUtils.isMapEmpty(filterStatusCache) || parentNode == null || TravelCompatUtils.isCollectionEmpty(parentNode.getChildren())) {
            return filterStatusCache;
        }
        int count = 0;
        // Only direct children are counted; deeper selections do not add to the badge. For
        // example, three children with two selected give "key_toolbar_show_num" true and
        // "key_toolbar_num" "2", while zero gives false and "".
        for (FilterNode child : (List<FilterNode>) (List) parentNode.getChildren()) {
            if (child == null) {
                continue;
            }

            // A child missing from the cache is created as it is read, so counting can add entries
            // to the map.
            FilterItem cacheItem = FilterUtils.getOrCreateItem(filterStatusCache, child.getId());
            if (cacheItem.selected) {
                count++;
            }
        }
        FilterItem filterItem = FilterUtils.getOrCreateItem(filterStatusCache, parentNode.getId());
        filterItem.extras.putBoolean("key_toolbar_show_num", count > 0);
        filterItem.extras.putString("key_toolbar_num", count > 0 ? String.valueOf(count) : "");

        // The selected flag is worked out again after the count changes, so the badge and
        // "key_toolbar_filter_selected" agree.
        filterItem = refreshSelectedState(filterItem);
        filterStatusCache.put(parentNode.getId(), filterItem);
        return filterStatusCache;
    }

    /**
     * 取反当前节点，并按同级节点是否有选中更新父节点的选中状态
     */
    public static Map<String, FilterItem> updateParentSelection(FilterNode current, Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "6ab98b677698f093dabb92bc8e9eae01", 4611686018427387904L, new Class[]{FilterNode.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "6ab98b677698f093dabb92bc8e9eae01", new Class[]{FilterNode.class, Map.class}, Map.class);
        }
        // A null map is replaced by a new one, and a null node returns it with nothing toggled.
        if (filterStatusMap == null) {
            filterStatusMap = new HashMap<>();
        }
        if (current == null) {
            return filterStatusMap;
        }

        // The current node is flipped before the scan, so the scan below sees its new state.
        filterStatusMap = toggleNode(current, filterStatusMap);
        // Without a parent, or with an empty sibling list, only the toggle takes effect.
        if (current.getParent() == null || TravelCompatUtils.isCollectionEmpty(current.getParent().getChildren())) {
            return filterStatusMap;
        }

        // The parent ends up selected exactly when at least one of its children, the current node
        // included, is selected after the toggle. Deselecting the last selected child therefore
        // also deselects the parent.
        boolean anySelected = false;
        for (FilterNode node : (List<FilterNode>) (List) current.getParent().getChildren()) {
            if (node == null) {
                continue;
            }

            FilterItem item = FilterUtils.getOrCreateItem(filterStatusMap, node.getId());
            if (item.selected) {
                anySelected = true;
                break;
            }
        }

        // The parent's title is then rebuilt from its new selected flag by
        // appendDealAdTitleSuffix. This changes only items whose extras hold
        // "dealAd_title_suffix".
        FilterItem filterItem = FilterUtils.getOrCreateItem(filterStatusMap, current.getParent().getId());
        filterItem.selected = anySelected;

        /********************* 仅供特殊逻辑使用 *****************************/
        filterItem = appendDealAdTitleSuffix(filterItem);
        /********************* 仅供特殊逻辑结束 ****************************/

        filterStatusMap.put(current.getParent().getId(), filterItem);

        return filterStatusMap;
    }

    /**
     * 选中节点
     */
    public static Map<String, FilterItem> selectNode(FilterNode current, Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "6062280266970fdde6342026af561d75", 4611686018427387904L, new Class[]{FilterNode.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "6062280266970fdde6342026af561d75", new Class[]{FilterNode.class, Map.class}, Map.class);
        }
        if (filterStatusMap == null) {
            filterStatusMap = new HashMap<>();
        }

        if (current == null) {
            return filterStatusMap;
        }

        // A plain get with a new FilterItem as fallback. Selecting the same node twice gives the
        // same result as selecting it once.
        FilterItem item = filterStatusMap.get(current.getId());
        if (item == null) {
            item = new FilterItem();
        }

        // Only the selected flag is set. Siblings and children are left to the clearing helpers.
        item.selected = true;
        filterStatusMap.put(current.getId(), item);
        return filterStatusMap;
    }

    /**
     * 取反选中节点
     */
    public static Map<String, FilterItem> toggleNode(FilterNode current, Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "a9813664bfd1d24852c964adacd59264", 4611686018427387904L, new Class[]{FilterNode.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{current, filterStatusMap}, null, changeQuickRedirect, true, "a9813664bfd1d24852c964adacd59264", new Class[]{FilterNode.class, Map.class}, Map.class);
        }
        if (filterStatusMap == null) {
            filterStatusMap = new HashMap<>();
        }
        // A null node returns the map, possibly newly created, with nothing flipped.
        if (current == null) {
            return filterStatusMap;
        }

        FilterItem item = filterStatusMap.get(current.getId());
        if (item == null) {
            item = new FilterItem();
        }

        // Each call inverts the flag, so two calls on the same node restore it. A node missing
        // from the map starts from a fresh FilterItem before being flipped.
        item.selected = !item.selected;
        filterStatusMap.put(current.getId(), item);
        return filterStatusMap;
    }

    public static FilterItem createCategoryFilter(TripListCategory category, String categoryKey) {
        if (PatchProxy.isSupport(new Object[]{category, categoryKey}, null, changeQuickRedirect, true, "e751e5a36e5f02aa2a75e439d628cfb6", 4611686018427387904L, new Class[]{TripListCategory.class, String.class}, FilterItem.class)) {
            return (FilterItem) PatchProxy.accessDispatch(new Object[]{category, categoryKey}, null, changeQuickRedirect, true, "e751e5a36e5f02aa2a75e439d628cfb6", new Class[]{TripListCategory.class, String.class}, FilterItem.class);
        }
        // The third argument is the id only for a category with no sub-list, and null otherwise.
        // The id itself is always kept in extras under "cateId", which
        // fillCategoryFromSelection reads for parent categories.
        Long parentId = TravelCompatUtils.isCollectionEmpty(category.list) ? Long.valueOf(category.id) : null;
        FilterItem categoryFilter = FilterConfigFactory.createFilterItem(category.name, categoryKey, parentId);
        // The type becomes the query parameter name in buildQueryParams, so a selected leaf
        // category sends "cateId" with its id.
        categoryFilter.type = "cateId";
        categoryFilter.extras.putLong("cateId", category.id);
        return categoryFilter;
    }

    public static FilterItem createAreaFilter(TripListArea currentArea, String areaKey) {
        if (PatchProxy.isSupport(new Object[]{currentArea, areaKey}, null, changeQuickRedirect, true, "ed5f2de606a0b2d413ab6e7deba35329", 4611686018427387904L, new Class[]{TripListArea.class, String.class}, FilterItem.class)) {
            return (FilterItem) PatchProxy.accessDispatch(new Object[]{currentArea, areaKey}, null, changeQuickRedirect, true, "ed5f2de606a0b2d413ab6e7deba35329", new Class[]{TripListArea.class, String.class}, FilterItem.class);
        }
        // The area id is boxed as an Integer. getSelectedArea only accepts an Integer filterValue,
        // so this type must not change.
        FilterItem areaFilter = FilterConfigFactory.createFilterItem(currentArea.areaName, areaKey, Integer.valueOf(currentArea.areaId));
        areaFilter.type = "areaId";
        return areaFilter;
    }

    public static FilterItem createSortFilter(TravelSortAndStarBean sort) {
        if (PatchProxy.isSupport(new Object[]{sort}, null, changeQuickRedirect, true, "227401b5cf5bbb0a99105ff989c95413", 4611686018427387904L, new Class[]{TravelSortAndStarBean.class}, FilterItem.class)) {
            return (FilterItem) PatchProxy.accessDispatch(new Object[]{sort}, null, changeQuickRedirect, true, "227401b5cf5bbb0a99105ff989c95413", new Class[]{TravelSortAndStarBean.class}, FilterItem.class);
        }
        // A null sort gives a null item.
        FilterItem sortFilter = null;
        if (sort != null) {
            // The id is "sort:" plus the select key, for example "sort:smart". removeStaleFilters
            // and getSelectedSort both match on this prefix.
            String sortKey = "sort:" + sort.selectKey;
            sortFilter = FilterConfigFactory.createFilterItem(sort.name, sortKey, sort.selectKey);
            sortFilter.type = "sort";
            // A sort item is built already selected, so adding it to the map makes it the active
            // sort.
            sortFilter.selected = true;
        }
        return sortFilter;
    }

    public static FilterItem createFilter(String id, String title, String paramType, Object paramKey) {
        if (PatchProxy.isSupport(new Object[]{id, title, paramType, paramKey}, null, changeQuickRedirect, true, "cfe0d57e39c4b413a5d8b69dcadd9b13", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Object.class}, FilterItem.class)) {
            return (FilterItem) PatchProxy.accessDispatch(new Object[]{id, title, paramType, paramKey}, null, changeQuickRedirect, true, "cfe0d57e39c4b413a5d8b69dcadd9b13", new Class[]{String.class, String.class, String.class, Object.class}, FilterItem.class);
        }
        // FilterConfigFactory takes the title before the id, which is the reverse of this method's
        // own parameter order.
        FilterItem filterItem = FilterConfigFactory.createFilterItem(title, id, paramKey);
        filterItem.type = paramType;
        return filterItem;
    }

    public static Map<String, FilterItem> getDefaultFilterStatus(ListDataCenterInterface dataCenter) {
        if (PatchProxy.isSupport(new Object[]{dataCenter}, null, changeQuickRedirect, true, "b4634dac14691dcd9a406362f97ba169", 4611686018427387904L, new Class[]{ListDataCenterInterface.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{dataCenter}, null, changeQuickRedirect, true, "b4634dac14691dcd9a406362f97ba169", new Class[]{ListDataCenterInterface.class}, Map.class);
        }
        // A null data center gives null. A missing stored map gives a new empty map instead, and
        // that map is not stored back.
        if (dataCenter == null) {
            return null;
        }

        // The stored value is cast without a check, so anything else stored under "default_status"
        // fails here.
        Map<String, FilterItem> filterItemMap = (Map<String, FilterItem>) dataCenter.getFilterStatusData().get("default_status");
        if (filterItemMap == null) {
            filterItemMap = new HashMap<>();
        }
        return filterItemMap;
    }

    public static void setDefaultFilterStatus(ListDataCenterInterface dataCenter, Map<String, FilterItem> filterStatus) {
        if (PatchProxy.isSupport(new Object[]{dataCenter, filterStatus}, null, changeQuickRedirect, true, "f6f249df69dc68b0bf477776ca456333", 4611686018427387904L, new Class[]{ListDataCenterInterface.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataCenter, filterStatus}, null, changeQuickRedirect, true, "f6f249df69dc68b0bf477776ca456333", new Class[]{ListDataCenterInterface.class, Map.class}, Void.TYPE);
            return;
        }
        // A null data center is ignored. Otherwise the given map object itself is stored as the
        // default status.
        if (dataCenter == null) {
            return;
        }
        dataCenter.setFilterStatusData("default_status", filterStatus);
    }

    public static void backupFilterStatus(ListDataCenterInterface dataCenter) {
        if (PatchProxy.isSupport(new Object[]{dataCenter}, null, changeQuickRedirect, true, "e2537d33ef6013784bc8060fa445b606", 4611686018427387904L, new Class[]{ListDataCenterInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataCenter}, null, changeQuickRedirect, true, "e2537d33ef6013784bc8060fa445b606", new Class[]{ListDataCenterInterface.class}, Void.TYPE);
            return;
        }
        if (dataCenter == null) {
            return;
        }

        // The backup holds snapshot() copies, so later edits to the live items do not reach it.
        // Null items are skipped. An item whose snapshot throws is printed and left out of the
        // backup.
        Map<String, FilterItem> defaultStatus = getDefaultFilterStatus(dataCenter);
        Map<String, FilterItem> backupStatus = new HashMap<>();
        if (!TravelCompatUtils.isMapEmpty(defaultStatus)) {
            for (Map.Entry<String, FilterItem> entry : defaultStatus.entrySet()) {
                FilterItem backupItem = entry.getValue();
                if (backupItem != null) {
                    try {
                        backupStatus.put(entry.getKey(), backupItem.snapshot());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The backup is stored even when it is empty, and it replaces any earlier backup.
        dataCenter.setFilterStatusData("backup_status", backupStatus);
    }

    public static void restoreFilterStatus(ListDataCenterInterface dataCenter) {
        if (PatchProxy.isSupport(new Object[]{dataCenter}, null, changeQuickRedirect, true, "b837601e8ce87baf5ccf9b1806220d74", 4611686018427387904L, new Class[]{ListDataCenterInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataCenter}, null, changeQuickRedirect, true, "b837601e8ce87baf5ccf9b1806220d74", new Class[]{ListDataCenterInterface.class}, Void.TYPE);
            return;
        }
        if (dataCenter == null) {
            return;
        }

        // A missing or empty backup restores nothing, and the current default status stays as it
        // is.
        Map<String, FilterItem> backupStatus = (Map<String, FilterItem>) dataCenter.getFilterStatusData().get("backup_status");
        if (TravelCompatUtils.isMapEmpty(backupStatus)) {
            return;
        }

        // The backup map itself becomes the default status and the backup key is cleared, so a
        // second restore without a new backup does nothing.
        setDefaultFilterStatus(dataCenter, backupStatus);
        dataCenter.setFilterStatusData("backup_status", null);
    }

    /**
     * A copy of the statuses to change before they are saved: the map and each status are new.
     */
    public static Map<String, FilterItem> copyFilterStatus(Map<String, FilterItem> filterStatusMap) {
        // A null input gives an empty map. Null values are kept as null entries, and every other
        // item is replaced by its snapshot().
        Map<String, FilterItem> copy = new HashMap<>();
        if (filterStatusMap != null) {
            for (Map.Entry<String, FilterItem> entry : filterStatusMap.entrySet()) {
                copy.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().snapshot());
            }
        }
        return copy;
    }

    /**
     * 清理Filter状态表中过时的对象、状态及标题
     */
    public static Map<String, FilterItem> removeStaleFilters(Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "7d2df0fc37d254d9d495bb83c5dc447b", 4611686018427387904L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "7d2df0fc37d254d9d495bb83c5dc447b", new Class[]{Map.class}, Map.class);
        }

        if (TravelCompatUtils.isMapEmpty(filterStatusMap)) {
            return filterStatusMap;
        }

        // Entries are removed through the iterator so the map can shrink during the loop.
        Iterator<Map.Entry<String, FilterItem>> iterator = filterStatusMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FilterItem> entry = iterator.next();
            if (entry == null) {
                continue;
            }
            String key = entry.getKey();
            // Entries for deal ads, areas, sorts and externals are dropped, matched by substring
            // anywhere in the key. Toolbar roots such as "filter:sort" and "filter:area" do not
            // contain "sort:" or "area:", so they stay and are retitled below.
            if (!TextUtils.isEmpty(key) && (key.contains("dealad:") || key.contains("area:") || key.contains("sort:") || key.contains("external:"))) {
                iterator.remove();
            }
            //重置poi广告
            if (TextUtils.equals(key, "filter:poiAd")) {
                FilterItem item = entry.getValue();
                if (item != null) {
                    item.selected = false;
                    item.type = null;
                    item.filterValue = null;
                }
            }
            //清理dealAd toolbar显示状态
            if (TextUtils.equals(key, "filter:dealAd")) {
                FilterItem item = entry.getValue();
                if (item != null) {
                    item.extras.putBoolean("key_toolbar_show_num", false);
                    item.extras.putString("key_toolbar_num", "");
                    refreshSelectedState(item);
                }
            }
        }

        // The default sort is put back as a selected "sort:" entry, so getSelectedSort returns it
        // after the cleanup.
        FilterItem sortFilter = createSortFilter(TripListQuery.defaultSort);
        filterStatusMap.put(sortFilter.id, sortFilter);

        // The sort and area toolbar titles are reset to the default sort name and the all-area
        // name.
        FilterItem sortRootFilter = FilterUtils.getOrCreateItem(filterStatusMap, "filter:sort");
        sortRootFilter.title = TripListQuery.defaultSort.name;

        FilterItem areaRootFilter = FilterUtils.getOrCreateItem(filterStatusMap, "filter:area");
        areaRootFilter.title = TripListQuery.allArea.areaName;

        filterStatusMap.put("filter:sort", sortRootFilter);
        filterStatusMap.put("filter:area", areaRootFilter);

        return filterStatusMap;
    }

    /**
     * 从筛选器选择状态中拼装网络请求query参数
     */
    public static Map<String, String> buildQueryParams(Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "ab56458188f4373cf1fbc042287d20cf", 4611686018427387904L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "ab56458188f4373cf1fbc042287d20cf", new Class[]{Map.class}, Map.class);
        }
        // An empty or null map gives a new empty map.
        if (TravelCompatUtils.isMapEmpty(filterStatusMap)) {
            return new HashMap<>();
        }

        // Values are collected in a set per parameter name, so equal values from several items are
        // sent once.
        Map<String, Set<Object>> queryParams = new HashMap<>();
        for (Map.Entry<String, FilterItem> entry : filterStatusMap.entrySet()) {
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            FilterItem item = entry.getValue();
            // Unselected items add nothing, including their extra parameters.
            if (!item.selected) {
                continue;
            }
            // An item needs both a type and a value. Values are turned into strings first, so a
            // Long 5 and the string "5" count as the same value.
            if (!TextUtils.isEmpty(item.type) && item.filterValue != null) {
                Set<Object> valueSet = queryParams.get(item.type);
                if (valueSet == null) {
                    valueSet = new HashSet<>();
                    queryParams.put(item.type, valueSet);
                }
                valueSet.add(String.valueOf(item.filterValue));
            }

            //针对一个节点需要添加多个参数的特殊情况
            if (item.extras != null && item.extras.get("extra_queryParams") instanceof Map) {
                Map<String, String> tempQueries = (Map<String, String>) item.extras.get("extra_queryParams");
                for (Map.Entry<String, String> tempEntry : tempQueries.entrySet()) {
                    if (tempEntry != null) {
                        Set<Object> valueSet = queryParams.get(tempEntry.getKey());
                        if (valueSet == null) {
                            valueSet = new HashSet<>();
                            queryParams.put(tempEntry.getKey(), valueSet);
                        }
                        valueSet.add(tempEntry.getValue());
                    }
                }
            }
        }

        Map<String, String> resultMap = new HashMap<>();
        for (Map.Entry<String, Set<Object>> entry : queryParams.entrySet()) {
            // Names that are empty are dropped, and so are names whose set ended up empty.
            if (entry == null || TextUtils.isEmpty(entry.getKey())) {
                continue;
            }

            Set<Object> valueSet = entry.getValue();
            if (TravelCompatUtils.isCollectionEmpty(valueSet)) {
                continue;
            }

            // Values are joined with commas in the set's iteration order, which is not fixed. For
            // example, two selected "cateId" items with 5 and 7 give "5,7" or "7,5".
            String value = Strings.join(",", (Collection) valueSet);
            resultMap.put(entry.getKey(), value);
        }

        return resultMap;
    }

    /**
     * 根据选中的节点信息填充category当前信息
     */
    public static TripListCategory fillCategoryFromSelection(TripListCategory currentCategory, FilterNode categoryNode, Map<String, FilterItem> filterStatusCache) {
        if (PatchProxy.isSupport(new Object[]{currentCategory, categoryNode, filterStatusCache}, null, changeQuickRedirect, true, "81bfd5ba7347d1c39ffc1b62082675b4", 4611686018427387904L, new Class[]{TripListCategory.class, FilterNode.class, Map.class}, TripListCategory.class)) {
            return (TripListCategory) PatchProxy.accessDispatch(new Object[]{currentCategory, categoryNode, filterStatusCache}, null, changeQuickRedirect, true, "81bfd5ba7347d1c39ffc1b62082675b4", new Class[]{TripListCategory.class, FilterNode.class, Map.class}, TripListCategory.class);
        }
        // A null category is replaced by the default one. The category object is changed in place
        // and returned.
        if (currentCategory == null) {
            currentCategory = TripListHelper.defaultCategory();
        }
        // An empty cache or a childless category tree leaves the category as it is.
        if (TravelCompatUtils.isMapEmpty(filterStatusCache)) {
            return currentCategory;
        }

        if (categoryNode == null || TravelCompatUtils.isCollectionEmpty(categoryNode.getChildren())) {
            return currentCategory;
        }

        for (Map.Entry<String, FilterItem> entry : filterStatusCache.entrySet()) {
            // Only keys containing "cate:" are considered, and the first selected one with a Long
            // value wins. Items built by createCategoryFilter for categories with a sub-list carry
            // no such value, so they never match here.
            if (entry == null || TextUtils.isEmpty(entry.getKey()) || !entry.getKey().contains("cate:")) {
                continue;
            }
            FilterItem cateItem = entry.getValue();
            if (cateItem == null || !cateItem.selected || !(cateItem.filterValue instanceof Long)) {
                continue;
            }
            currentCategory.setId((Long) cateItem.filterValue);
            currentCategory.name = cateItem.title;

            // The parent is found in the tree. If it is not the root "filter:cate", the parent's
            // id is read from its "cateId" extra and its title is used as the parent name. getLong
            // returns 0 when the extra is missing.
            FilterNode cateNode = FilterUtils.findNode(categoryNode, cateItem.id);
            if (cateNode != null && cateNode.getParent() != null && !TextUtils.equals(cateNode.getParent().getId(), "filter:cate")) {
                FilterItem parentCategoryItem = FilterUtils.getOrCreateItem(filterStatusCache, cateNode.getParent().getId());
                Long parentCategoryId = (Long) parentCategoryItem.extras.getLong("cateId");
                currentCategory.setParentId(parentCategoryId != null ? parentCategoryId.longValue() : 0L);
                currentCategory.parentName = parentCategoryItem.title;
            }
            // The method returns after the first match, so any other selected categories are
            // ignored.
            return currentCategory;
        }

        return currentCategory;
    }

    public static TripListArea getSelectedArea(Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "b1b0a8ab77c4de0090263e1206a901d9", 4611686018427387904L, new Class[]{Map.class}, TripListArea.class)) {
            return (TripListArea) PatchProxy.accessDispatch(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "b1b0a8ab77c4de0090263e1206a901d9", new Class[]{Map.class}, TripListArea.class);
        }
        // With no selected "area:" entry, the result stays at id -1 and "全城".
        TripListArea area = new TripListArea(-1, "全城");
        if (!TravelCompatUtils.isMapEmpty(filterStatusMap)) {
            for (Map.Entry<String, FilterItem> entry : filterStatusMap.entrySet()) {
                // The loop does not stop at a match, so if several area items are selected, the
                // last one in map order wins. Only an Integer value counts.
                if (entry == null || TextUtils.isEmpty(entry.getKey()) || !entry.getKey().contains("area:")) {
                    continue;
                }
                FilterItem filterItem = entry.getValue();
                if (filterItem == null) {
                    continue;
                }
                if (filterItem.selected && (filterItem.filterValue instanceof Integer)) {
                    area.areaId = (Integer) filterItem.filterValue;
                    area.areaName = filterItem.title;
                }
            }
        }

        return area;
    }

    public static TravelSortAndStarBean getSelectedSort(Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "540c325b438d39f4b7b495a98e51ada4", 4611686018427387904L, new Class[]{Map.class}, TravelSortAndStarBean.class)) {
            return (TravelSortAndStarBean) PatchProxy.accessDispatch(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "540c325b438d39f4b7b495a98e51ada4", new Class[]{Map.class}, TravelSortAndStarBean.class);
        }
        // With no selected "sort:" entry, the result stays at "smart" with its default name. A
        // selected entry needs a String value, and the last match in map order wins.
        TravelSortAndStarBean sort = new TravelSortAndStarBean("smart", "智能排序");
        if (!TravelCompatUtils.isMapEmpty(filterStatusMap)) {
            for (Map.Entry<String, FilterItem> entry : filterStatusMap.entrySet()) {
                if (entry == null || TextUtils.isEmpty(entry.getKey()) || !entry.getKey().contains("sort:")) {
                    continue;
                }
                FilterItem filterItem = entry.getValue();
                if (filterItem == null) {
                    continue;
                }
                if (filterItem.selected && (filterItem.filterValue instanceof String)) {
                    sort.selectKey = (String) filterItem.filterValue;
                    sort.name = filterItem.title;
                }
            }
        }

        return sort;
    }

    public static String getSelectedPoiAd(Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "19a61110aabcb438bb3b23857f3846f0", 4611686018427387904L, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "19a61110aabcb438bb3b23857f3846f0", new Class[]{Map.class}, String.class);
        }
        // Returns the POI ad item's title while it is selected, otherwise null.
        FilterItem poiAdItem = FilterUtils.getOrCreateItem(filterStatusMap, "filter:poiAd");
        return poiAdItem != null && poiAdItem.selected ? poiAdItem.title : null;
    }

    public static String getSelectedExternal(Map<String, FilterItem> filterStatusMap) {
        if (PatchProxy.isSupport(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "6804e181c7fabcb0fb6e5254a61a4a54", 4611686018427387904L, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filterStatusMap}, null, changeQuickRedirect, true, "6804e181c7fabcb0fb6e5254a61a4a54", new Class[]{Map.class}, String.class);
        }
        // Returns the title of the last selected "external:" entry in map order, or null when none
        // is selected or the map is empty.
        String selectedExternal = null;
        if (!TravelCompatUtils.isMapEmpty(filterStatusMap)) {
            for (Map.Entry<String, FilterItem> entry : filterStatusMap.entrySet()) {
                if (entry == null || TextUtils.isEmpty(entry.getKey()) || !entry.getKey().contains("external:")) {
                    continue;
                }
                FilterItem filterItem = entry.getValue();
                if (filterItem == null) {
                    continue;
                }
                if (filterItem.selected) {
                    selectedExternal = filterItem.title;
                }
            }
        }
        return selectedExternal;
    }
}
