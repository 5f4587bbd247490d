package com.meituan.android.travel.trip.newlist.filter;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * A node with no id, no parent and no children: what the filter panel's second column shows when
 * nothing in the first column has children to show.
 */
public final class EmptyFilterNode implements FilterNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getId() {
        return "";
    }

    @Override
    public FilterNode getParent() {
        return null;
    }

    @Override
    public List<FilterNode> getChildren() {
        return new ArrayList<>();
    }
}
