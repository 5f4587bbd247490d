/*
 * Forwards a click on an anchor tab to the tab-click listener that TravelScrollAnchorTabGroupView
 * exposes through its static getClickListener. It passes along the clicked view and the
 * AnchorTitle carried in that view's tag, and drops the click when the group has no listener.
 */
package com.meituan.android.travel.widgets;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnchorTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScrollAnchorTabGroupView groupView;

    public AnchorTabClickListener(TravelScrollAnchorTabGroupView groupView) {
        this.groupView = groupView;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports support, the call is handed to accessDispatch and the local body
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4c21e62b33e1eb0d9d60387d1360826b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4c21e62b33e1eb0d9d60387d1360826b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TravelScrollAnchorTabGroupView.AnchorTitle anchorTitle = (TravelScrollAnchorTabGroupView.AnchorTitle) view.getTag();
        if (TravelScrollAnchorTabGroupView.getClickListener(groupView) != null) {
            TravelScrollAnchorTabGroupView.getClickListener(groupView).onTabClick(view, anchorTitle);
        }
    }
}
