// Stand-in for the hplus "tendon" list framework: the ItemWrappers of a filter view, by filter
// node id (or by a default key).
package com.meituan.android.hplus.tendon.list.ui;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrapperGroup {

    private final Map<String, ItemWrapper> wrappers = new HashMap<>();

    public void put(String key, ItemWrapper wrapper) {
        wrappers.put(key, wrapper);
    }

    public ItemWrapper get(String key) {
        return wrappers.get(key);
    }

    /** The wrapper for the node and its descendants down to depth levels (the node is level 1). */
    public void putNode(FilterNode node, ItemWrapper wrapper, int depth) {
        if (node == null || depth <= 0) {
            return;
        }
        put(node.getId(), wrapper);
        List<FilterNode> children = node.getChildren();
        if (children != null && depth > 1) {
            for (FilterNode child : children) {
                if (get(child.getId()) == null) {
                    putNode(child, wrapper, depth - 1);
                }
            }
        }
    }

    /** The wrapper for every child of the node. */
    public void putNodeChildren(FilterNode node, ItemWrapper wrapper) {
        if (node == null || node.getChildren() == null) {
            return;
        }
        for (FilterNode child : node.getChildren()) {
            put(child.getId(), wrapper);
        }
    }
}
