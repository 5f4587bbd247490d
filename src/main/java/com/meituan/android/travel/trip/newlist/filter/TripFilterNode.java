/*
 * Filter tree node for the list framework's FilterNode. It holds an id, an optional parent and a
 * child list, all public fields filled in by whoever builds the tree.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TripFilterNode implements com.meituan.android.hplus.tendon.list.filter.FilterNode {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created empty by the constructor and returned as is by getChildren, not copied, so changes
     * to it show through the node.
     */
    public List<com.meituan.android.hplus.tendon.list.filter.FilterNode> children;
    public String nodeId;
    /**
     * This class does not keep it in step with children; whoever builds the tree sets both sides.
     */
    public com.meituan.android.hplus.tendon.list.filter.FilterNode parent;

    public TripFilterNode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ee2cee4d73e2dce66ed98006d9efca4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ee2cee4d73e2dce66ed98006d9efca4", new Class[0], Void.TYPE);
        } else {
            this.children = new ArrayList();
        }
    }

    @Override
    @NonNull
    public final String getId() {
        return this.nodeId;
    }

    @Override
    @Nullable
    public final com.meituan.android.hplus.tendon.list.filter.FilterNode getParent() {
        return this.parent;
    }

    @Override
    @NonNull
    public final List<com.meituan.android.hplus.tendon.list.filter.FilterNode> getChildren() {
        return this.children;
    }
}
