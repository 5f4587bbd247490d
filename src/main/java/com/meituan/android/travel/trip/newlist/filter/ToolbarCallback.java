/*
 * Turns a click on a toolbar filter item into a "/filter/update_toolbar" signal. It reads the
 * FilterNode stored on the clicked view under trip_hplus_tag_id and passes it, with that path, to
 * FilterPanel.sendClickSignal for the panel given at construction.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.view.View;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToolbarCallback implements com.meituan.android.hplus.tendon.list.ui.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FilterPanel filterPanel;

    public ToolbarCallback(final FilterPanel filterPanel) {
        this.filterPanel = filterPanel;
    }

    @Override
    public final void onItemClick(final View view, final int i, final int i2, final Object obj) {
        // When a replacement for this method is registered, PatchProxy runs it and returns before
        // the body.
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), 1, null}, this, changeQuickRedirect, false, "7a349232cdd0768c041ca8e6646332c5", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), 1, null}, this, changeQuickRedirect, false, "7a349232cdd0768c041ca8e6646332c5", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The tag must be a FilterNode or absent; any other type throws ClassCastException here,
        // and a missing tag sends null.
        final FilterNode filterNode = (FilterNode) view.getTag(R.id.trip_hplus_tag_id);
        FilterPanel.sendClickSignal(this.filterPanel, filterNode, "/filter/update_toolbar");
    }
}
