/*
 * Handles clicks in the multi-check popup that FilterPanel builds for the "filter:dealAd" label,
 * sending one of three task signals through the panel's hub dispatcher. The button id picks the
 * signal: the bottom confirm button, the bottom reset button scoped to the dealAd filter, or
 * otherwise a tap on an option whose FilterNode is carried in the view tag.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.view.View;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealAdClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FilterPanel panel;

    public DealAdClickListener(FilterPanel filterPanel) {
        this.panel = filterPanel;
    }

    @Override
    public final void onItemClick(View view, int buttonId, int action, Object object) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(buttonId), new Integer(1), null}, this, changeQuickRedirect, false, "dad4911a5c4fd76cc0df0403f04e609a", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(buttonId), new Integer(1), null}, this, changeQuickRedirect, false, "dad4911a5c4fd76cc0df0403f04e609a", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
        } else if (buttonId == com.meituan.android.travel.R.id.bottom_confirm) {
            // Confirm is sent with a null payload, so the signal names no filter.
            TaskSignal taskSignal = new TaskSignal("filter/filter_confirm", null);
            panel.listHost.getDispatcher().sendSignal(taskSignal);
        } else if (buttonId == com.meituan.android.travel.R.id.bottom_reset) {
            // Reset names the dealAd filter under the root key, so the event covers this whole
            // group of options rather than a single option.
            FilterTagEvent filterTagEvent = new FilterTagEvent();
            filterTagEvent.filterKey = "root:filter";
            filterTagEvent.filterId = "filter:dealAd";
            TaskSignal taskSignal2 = new TaskSignal("filter/filter_reset", filterTagEvent);
            panel.listHost.getDispatcher().sendSignal(taskSignal2);
        } else {
            // Any other id counts as an option tap; the node comes from the view tag, and a null
            // tag means no signal.
            FilterNode data = (FilterNode) view.getTag(R.id.trip_hplus_tag_id);
            FilterPanel.sendClickSignal(this.panel, data, "/filter/dealAd_click");
        }
    }
}
