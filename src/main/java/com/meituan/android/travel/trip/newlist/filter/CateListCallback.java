/*
 * Turns a click on a category list item into a filter signal. The clicked view carries its
 * FilterNode under the trip_hplus_tag_id tag. The node and the "/filter/cate_click" path go to
 * FilterPanel.sendClickSignal for the panel given at construction.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.view.View;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CateListCallback implements com.meituan.android.hplus.tendon.list.ui.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FilterPanel filterPanel;

    public CateListCallback(final FilterPanel filterPanel) {
        this.filterPanel = filterPanel;
    }

    @Override
    public final void onItemClick(final View view, final int i, final int i2, final Object obj) {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), 1, null}, this, changeQuickRedirect, false, "ca99c7e813b1ca573c542501a2a08fd0", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), 1, null}, this, changeQuickRedirect, false, "ca99c7e813b1ca573c542501a2a08fd0", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The cast expects the item view to be tagged with a FilterNode; a tag of another type
        // throws ClassCastException, and an untagged view passes null on.
        final FilterNode filterNode = (FilterNode) view.getTag(R.id.trip_hplus_tag_id);
        FilterPanel.sendClickSignal(this.filterPanel, filterNode, "/filter/cate_click");
    }
}
