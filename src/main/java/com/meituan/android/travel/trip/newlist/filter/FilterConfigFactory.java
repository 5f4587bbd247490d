/*
 * Builds the filter tree, the per-node FilterItem state and the WrapperGroup layout descriptors
 * for a filterable trip list. createRootFilter yields a root whose children follow filterKeys
 * order, and buildFilterMap relies on that order to give each child its default title. The
 * build*Wrappers methods each take such a node and key wrappers by node or node id, so the ids in
 * the tree must match the ids used in the config map. Every method first asks PatchProxy whether
 * changeQuickRedirect handles the call and, if so, returns the dispatched result without running
 * its own body.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.ItemWrapper;
import com.meituan.android.hplus.tendon.list.ui.WrapperGroup;
import com.meituan.android.travel.trip.list.poilist.bean.PoiFilterConfigCell;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FilterConfigFactory {
    /**
     * Stays null unless a redirect is installed; while null, each PatchProxy.isSupport check below
     * falls through to the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed child ids for createRootFilter; their order sets child order, which the titles array
     * in buildFilterMap is indexed against.
     */
    public static final List<String> filterKeys;
    static {

        // If the redirect takes over static initialisation, filterKeys is left null, and
        // createRootFilter would then fail when it iterates it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0ff0cb65025a76458bd03ac2b385aa91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0ff0cb65025a76458bd03ac2b385aa91", new Class[0], Void.TYPE);
            filterKeys = null;
        } else {
            // Double-brace initialisation creates an anonymous ArrayList subclass; the list stays
            // mutable, so any caller adding to it changes every later root tree.
            filterKeys = new ArrayList<String>() {
                {
                    add("filter:cate");
                    add("filter:area");
                    add("filter:sort");
                    add("filter:dealAd");
                    add("filter:poiAd");
                }
            };
        }
    }

    public FilterConfigFactory() {
        // No state is set up here; the constructor only offers itself to the redirect, since all
        // useful members are static.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb6cb1452f55ba1f88b3a0ce5b8e64a2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb6cb1452f55ba1f88b3a0ce5b8e64a2", new Class[0], Void.TYPE);
        }
    }

    /**
     * The node must be non-null with at most five children: child i takes titles[i], so a sixth
     * child would index past the array and throw.
     */
    public static Map<String, FilterItem> buildFilterMap(com.meituan.android.hplus.tendon.list.filter.FilterNode filterNode) {
        if (PatchProxy.isSupport(new Object[]{filterNode}, null, changeQuickRedirect, true, "adb447f7389588dd9e807c39a4ad0cfb", 4611686018427387904L, new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{filterNode}, null, changeQuickRedirect, true, "adb447f7389588dd9e807c39a4ad0cfb", new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, Map.class);
        }
        HashMap<String, FilterItem> filterMap = new HashMap<>();
        // The root item gets an empty title and keeps expanded true from createFilterItem, but is
        // made unclickable so it cannot be selected like a tab.
        FilterItem createFilterItem = createFilterItem("", filterNode.getId(), null);
        createFilterItem.clickable = false;
        filterMap.put(filterNode.getId(), createFilterItem);
        // Default tab titles, one per child in filterKeys order
        String[] titles = {"全部", "全城", "智能排序", "筛选", ""};
        // With a root from createRootFilter, index 0 is filter:cate and gets 全部, index 2 is
        // filter:sort and gets 智能排序, and index 4 is filter:poiAd and gets the empty title.
        for (int i = 0; i < filterNode.getChildren().size(); i++) {
            FilterNode filterNode2 = filterNode.getChildren().get(i);
            FilterItem createFilterItem2 = createFilterItem(titles[i], filterNode2.getId(), null);
            // Children start collapsed, overriding the expanded default set in createFilterItem,
            // so no dropdown is open at first.
            createFilterItem2.expanded = false;
            filterMap.put(filterNode2.getId(), createFilterItem2);
        }
        return filterMap;
    }

    /**
     * Every flag is set explicitly, so callers get a selectable, enabled, expanded item with zero
     * count, and only need to override what differs.
     */
    public static FilterItem createFilterItem(String title, String id, Object data) {
        if (PatchProxy.isSupport(new Object[]{title, id, data}, null, changeQuickRedirect, true, "b77dda83706fed99d1eaa4e459bb1f5a", 4611686018427387904L, new Class[]{String.class, String.class, Object.class}, FilterItem.class)) {
            return (FilterItem) PatchProxy.accessDispatch(new Object[]{title, id, data}, null, changeQuickRedirect, true, "b77dda83706fed99d1eaa4e459bb1f5a", new Class[]{String.class, String.class, Object.class}, FilterItem.class);
        }
        FilterItem filterItem = new FilterItem();
        filterItem.selected = false;
        filterItem.title = title;
        filterItem.expanded = true;
        filterItem.count = 0;
        // A fresh Bundle per item keeps extras from being shared between items.
        filterItem.extras = new Bundle();
        filterItem.id = id;
        filterItem.clickable = true;
        filterItem.enabled = true;
        filterItem.data = data;
        return filterItem;
    }

    public static FilterNode createRootFilter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "af134426b0524d1390330664ec93fc25", 4611686018427387904L, new Class[0], com.meituan.android.hplus.tendon.list.filter.FilterNode.class)) {
            return (com.meituan.android.hplus.tendon.list.filter.FilterNode) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "af134426b0524d1390330664ec93fc25", new Class[0], com.meituan.android.hplus.tendon.list.filter.FilterNode.class);
        }
        // The root id root:filter is what buildFilterMap stores the unclickable root item under.
        TripFilterNode filterNode = new TripFilterNode();
        filterNode.nodeId = "root:filter";
        for (String key : filterKeys) {
            TripFilterNode filterNode2 = new TripFilterNode();
            // Children keep a back reference to the root so the tree can be walked upward as well
            // as down.
            filterNode2.parent = filterNode;
            filterNode2.nodeId = key;
            filterNode.children.add(filterNode2);
        }
        return filterNode;
    }

    /**
     * Returns an empty group, never null, when the node is null, has no children or the config map
     * is empty, unlike the recycler and single-list builders below, which return null.
     */
    public static WrapperGroup buildCloudTagWrappers(com.meituan.android.hplus.tendon.list.filter.FilterNode filterNode, Map<String, PoiFilterConfigCell> map) {
        if (PatchProxy.isSupport(new Object[]{filterNode, map}, null, changeQuickRedirect, true, "b270173997318a4c2a632b685ad2dbb3", 4611686018427387904L, new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class, Map.class}, WrapperGroup.class)) {
            return (WrapperGroup) PatchProxy.accessDispatch(new Object[]{filterNode, map}, null, changeQuickRedirect, true, "b270173997318a4c2a632b685ad2dbb3", new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class, Map.class}, WrapperGroup.class);
        }
        WrapperGroup wrapperGroup = new WrapperGroup();
        if (filterNode != null && !TravelCompatUtils.isCollectionEmpty((Collection) filterNode.getChildren()) && !TravelCompatUtils.isMapEmpty(map)) {
            ItemWrapper itemWrapper = new ItemWrapper();
            itemWrapper.type = 11;
            itemWrapper.extras = new Bundle();
            // The parent node is registered with a type 11 wrapper and level 1, while each child
            // is keyed by its id below.
            wrapperGroup.putNode(filterNode, itemWrapper, 1);
            for (com.meituan.android.hplus.tendon.list.filter.FilterNode filterNode2 : (List<com.meituan.android.hplus.tendon.list.filter.FilterNode>) (List) filterNode.getChildren()) {
                // A child with no entry in the map still gets a type 10 wrapper, just with an
                // empty extras Bundle, so every child id is present in the group.
                PoiFilterConfigCell poiFilterConfigCell = map.get(filterNode2.getId());
                ItemWrapper itemWrapper2 = new ItemWrapper();
                itemWrapper2.type = 10;
                itemWrapper2.extras = new Bundle();
                if (poiFilterConfigCell != null) {
                    // Clicked border and text colours come from the client* fields, while the
                    // normal background comes from normalBackGroundColor and the clicked one from
                    // backGroundColor.
                    itemWrapper2.extras.putString("cloud_tag_border_color", poiFilterConfigCell.borderColor);
                    itemWrapper2.extras.putString("cloud_tag_clicked_border_color", poiFilterConfigCell.clientBorderColor);
                    itemWrapper2.extras.putString("cloud_tag_bg_color", poiFilterConfigCell.normalBackGroundColor);
                    itemWrapper2.extras.putString("cloud_tag_clicked_bg_color", poiFilterConfigCell.backGroundColor);
                    itemWrapper2.extras.putString("cloud_tag_text_color", poiFilterConfigCell.textColor);
                    itemWrapper2.extras.putString("cloud_tag_click_text_color", poiFilterConfigCell.clientTextColor);
                }
                wrapperGroup.put(filterNode2.getId(), itemWrapper2);
            }
        }
        return wrapperGroup;
    }

    /**
     * A null node or one without children yields null rather than an empty group, so callers must
     * check the result.
     */
    public static WrapperGroup buildRecyclerWrappers(com.meituan.android.hplus.tendon.list.filter.FilterNode filterNode) {
        if (PatchProxy.isSupport(new Object[]{filterNode}, null, changeQuickRedirect, true, "a96b558af26c46be4193cc83fa58d336", 4611686018427387904L, new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, WrapperGroup.class)) {
            return (WrapperGroup) PatchProxy.accessDispatch(new Object[]{filterNode}, null, changeQuickRedirect, true, "a96b558af26c46be4193cc83fa58d336", new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, WrapperGroup.class);
        } else if (filterNode == null || TravelCompatUtils.isCollectionEmpty((Collection) filterNode.getChildren())) {
            return null;
        } else {
            WrapperGroup wrapperGroup = new WrapperGroup();
            ItemWrapper itemWrapper = new ItemWrapper();
            itemWrapper.type = 30;
            itemWrapper.extras = new Bundle();
            ItemWrapper itemWrapper2 = new ItemWrapper();
            itemWrapper2.type = 32;
            itemWrapper2.extras = new Bundle();
            ItemWrapper itemWrapper3 = new ItemWrapper();
            itemWrapper3.type = 31;
            itemWrapper3.extras = new Bundle();
            // The first level is drawn on white and the second on a light grey; both strings are
            // parsed to colour ints before storing.
            itemWrapper3.extras.putInt("first_recycler_background", TravelCompatUtils.getColor("#FFFFFF"));
            itemWrapper3.extras.putInt("second_recycler_background", TravelCompatUtils.getColor("#F5F6F8"));
            // Three wrappers are registered: type 30 on the node itself at level 2, type 32 on all
            // its children, and type 31 under a fixed key for the list container.
            wrapperGroup.putNode(filterNode, itemWrapper, 2);
            wrapperGroup.putNodeChildren(filterNode, itemWrapper2);
            wrapperGroup.put("default_key_list_wrapper", itemWrapper3);
            return wrapperGroup;
        }
    }

    /**
     * Same null return for a missing or childless node as buildRecyclerWrappers.
     */
    public static WrapperGroup buildSingleListWrapper(com.meituan.android.hplus.tendon.list.filter.FilterNode filterNode) {
        if (PatchProxy.isSupport(new Object[]{filterNode}, null, changeQuickRedirect, true, "922ea819fa9a65759ac531b65d13f0a8", 4611686018427387904L, new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, WrapperGroup.class)) {
            return (WrapperGroup) PatchProxy.accessDispatch(new Object[]{filterNode}, null, changeQuickRedirect, true, "922ea819fa9a65759ac531b65d13f0a8", new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, WrapperGroup.class);
        } else if (filterNode == null || TravelCompatUtils.isCollectionEmpty((Collection) filterNode.getChildren())) {
            return null;
        } else {
            WrapperGroup wrapperGroup = new WrapperGroup();
            ItemWrapper itemWrapper = new ItemWrapper();
            itemWrapper.type = 30;
            // One type 30 wrapper is shared by every child of the node rather than one per child.
            wrapperGroup.putNodeChildren(filterNode, itemWrapper);
            ItemWrapper itemWrapper2 = new ItemWrapper();
            itemWrapper2.type = 33;
            // The height hint is added only for short lists: with 9 children style_height is put
            // as -2, with 10 or more nothing is put and the wrapper keeps its default height.
            if (filterNode.getChildren().size() < 10) {
                itemWrapper2.extras.putInt("style_height", -2);
            }
            wrapperGroup.put("default_key_single_list_wrapper", itemWrapper2);
            return wrapperGroup;
        }
    }

    /**
     * The node must be non-null, since getChildren is called without a check; the loop gives one
     * wrapper per child, keyed by the child id.
     */
    public static WrapperGroup buildChildWrappers(com.meituan.android.hplus.tendon.list.filter.FilterNode filterNode) {
        if (PatchProxy.isSupport(new Object[]{filterNode}, null, changeQuickRedirect, true, "4976c420ceeab9b20585746ca2e548d4", 4611686018427387904L, new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, WrapperGroup.class)) {
            return (WrapperGroup) PatchProxy.accessDispatch(new Object[]{filterNode}, null, changeQuickRedirect, true, "4976c420ceeab9b20585746ca2e548d4", new Class[]{com.meituan.android.hplus.tendon.list.filter.FilterNode.class}, WrapperGroup.class);
        }
        WrapperGroup wrapperGroup = new WrapperGroup();
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= filterNode.getChildren().size()) {
                return wrapperGroup;
            }
            com.meituan.android.hplus.tendon.list.filter.FilterNode filterNode2 = filterNode.getChildren().get(i2);
            ItemWrapper itemWrapper = new ItemWrapper();
            // Ad ids get their own types, poiAd 2 and dealAd 1, and every other id gets 4; a root
            // from createRootFilter thus yields 4 for cate, area and sort.
            if (TextUtils.equals("filter:poiAd", filterNode2.getId())) {
                itemWrapper.type = 2;
            } else if (TextUtils.equals("filter:dealAd", filterNode2.getId())) {
                itemWrapper.type = 1;
            } else {
                itemWrapper.type = 4;
            }
            // Extras are created after the type is chosen so that each child wrapper carries its
            // own empty Bundle.
            itemWrapper.extras = new Bundle();
            wrapperGroup.put(filterNode2.getId(), itemWrapper);
            i = i2 + 1;
        }
    }
}
