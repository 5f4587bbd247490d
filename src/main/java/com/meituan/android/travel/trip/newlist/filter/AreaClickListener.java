/*
 * Turns a tap on an entry of the area list in the filter popup into a filter signal. FilterPanel
 * attaches it to the SingleListView it builds for the "filter:area" label, and each tap hands the
 * row's FilterNode, read from the view tag, to FilterPanel.sendClickSignal with the
 * "/filter/area_click" id.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.view.View;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AreaClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FilterPanel panel;

    public AreaClickListener(FilterPanel filterPanel) {
        this.panel = filterPanel;
    }

    @Override
    public final void onItemClick(View view, int buttonId, int action, Object object) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(buttonId), new Integer(1), null}, this, changeQuickRedirect, false, "3a98502cdbd5d9a7dcad2d141536443a", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(buttonId), new Integer(1), null}, this, changeQuickRedirect, false, "3a98502cdbd5d9a7dcad2d141536443a", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The list view keeps each row's FilterNode under this tag id; an untagged row yields
        // null, which sendClickSignal drops without sending anything.
        FilterNode data = (FilterNode) view.getTag(com.meituan.android.travel.R.id.trip_hplus_tag_id);
        FilterPanel.sendClickSignal(this.panel, data, "/filter/area_click");
    }
}
