/*
 * Click handler that returns the group tour deal detail screen to its top. It scrolls the
 * activity's refreshable scroll view all the way up and resets the tab block's bottom line to x
 * offset 0.
 */
package com.meituan.android.travel.dealdetail.grouptour;

import android.view.View;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupTourDealToTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourDealDetailActivity activity;

    public GroupTourDealToTopClickListener(TravelGroupTourDealDetailActivity travelGroupTourDealDetailActivity) {
        this.activity = travelGroupTourDealDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e892895e994bd05fa59e4ec18915b0af", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e892895e994bd05fa59e4ec18915b0af", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // 33 is the value of View.FOCUS_UP, so fullScroll jumps straight to the top of the content
        // instead of moving one page.
        TravelGroupTourDealDetailActivity.getScrollView(this.activity).getRefreshableView().fullScroll(33);
        TravelGroupTourDealDetailActivity.getTabBlock(this.activity).getTabBottomLine().setTranslationX(0.0f);
    }
}
