package com.meituan.android.travel.widgets;

import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Snaps a ListView to the nearest row once the drawer is SEMI_UNFOLDED; other states do nothing.
 */
public final class TravelDrawerLayout$1
        implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDrawerLayout.Status drawerState;
    public final TravelDrawerLayout layout;

    public TravelDrawerLayout$1(TravelDrawerLayout travelDrawerLayout, TravelDrawerLayout.Status state) {
        this.layout = travelDrawerLayout;
        this.drawerState = state;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "824b299ef182a370fd48720eff778192", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "824b299ef182a370fd48720eff778192", new Class[0], Void.TYPE);
            return;
        }
        if ((this.drawerState == TravelDrawerLayout.Status.SEMI_UNFOLDED) && ((TravelDrawerLayout.getScrollView(this.layout) instanceof ListView))) {
            ListView listView = (ListView) TravelDrawerLayout.getScrollView(this.layout);
            // Needs more than one row on screen, and acts only when the first row is partly
            // scrolled above the top.
            if (listView.getChildCount() > 1) {
                View childView = listView.getChildAt(0);
                if (childView.getTop() < 0) {
                    int delta = childView.getMeasuredHeight();
                    // If more than half the top row is hidden, move to the next row, else realign
                    // this one. Row height 200: top -120 goes to the next, top -80 stays.
                    listView.setSelection(-childView.getTop() > delta / 2 ? listView.getFirstVisiblePosition() + 1 : listView.getFirstVisiblePosition());
                }
            }
        }
    }
}
