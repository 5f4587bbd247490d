/*
 * Turns a tap on an entry of the sort list in the filter popup into a filter signal. FilterPanel
 * attaches it to the SingleListView built for the "filter:sort" label, and each tap forwards the
 * row's tagged FilterNode to FilterPanel.sendClickSignal with the "/filter/sort_click" id.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.view.View;

import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SortClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FilterPanel panel;

    public SortClickListener(FilterPanel filterPanel) {
        this.panel = filterPanel;
    }

    @Override
    public final void onItemClick(View view, int buttonId, int action, Object object) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(buttonId), new Integer(1), null}, this, changeQuickRedirect, false, "49a011fe4d26cc48f9a96d838ba91c1b", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(buttonId), new Integer(1), null}, this, changeQuickRedirect, false, "49a011fe4d26cc48f9a96d838ba91c1b", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // Unlike DealAdClickListener, the button id is not examined: every click counts as an
            // option tap, and a row with no tagged node sends nothing.
            FilterNode data = (FilterNode) view.getTag(com.meituan.android.travel.R.id.trip_hplus_tag_id);
            FilterPanel.sendClickSignal(this.panel, data, "/filter/sort_click");
        }
    }
}
