// Stand-in for the hplus "tendon" list framework: lookups in a filter tree and in filter states.
package com.meituan.android.hplus.tendon.list.filter;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public final class FilterUtils {

    private FilterUtils() {
    }

    /** The node with the id in the tree under root (root included), depth first, or null. */
    public static FilterNode findNode(FilterNode root, String id) {
        if (root == null) {
            return null;
        }
        if (TextUtils.equals(root.getId(), id)) {
            return root;
        }
        List<FilterNode> children = root.getChildren();
        if (children != null) {
            for (FilterNode child : children) {
                FilterNode found = findNode(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The state under the key, or a new one (not kept) when there is none: callers use it at once. */
    public static FilterItem getItem(Map<String, ? extends FilterItem> states, String key) {
        FilterItem item = states == null || key == null ? null : states.get(key);
        if (item == null) {
            item = new FilterItem();
            item.key = key;
        }
        return item;
    }

    /** The state under the key, made (and kept) when there is none. */
    @SuppressWarnings("unchecked")
    public static FilterItem getOrCreateItem(Map<String, ? extends FilterItem> states, String key) {
        FilterItem item = states == null || key == null ? null : states.get(key);
        if (item == null) {
            item = new FilterItem();
            item.key = key;
            if (states != null && key != null) {
                ((Map<String, FilterItem>) states).put(key, item);
            }
        }
        return item;
    }
}
