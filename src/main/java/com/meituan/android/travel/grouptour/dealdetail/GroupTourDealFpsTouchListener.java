/*
 * Tells `FpsAnalyser` when scrolling starts and stops, based on each touch event that reaches the
 * view it is attached to. A press or a move counts as scrolling; every other action ends it. The
 * listener never consumes the event.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupTourDealFpsTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourDealDetailFragment fragment;

    public GroupTourDealFpsTouchListener(GroupTourDealDetailFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "3956914757214bd879f3efebc371d951", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "3956914757214bd879f3efebc371d951", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // 0 and 2 are `MotionEvent.ACTION_DOWN` and `ACTION_MOVE`; up, cancel and all other action
        // values take the default branch.
        switch (motionEvent.getAction()) {
            case 0:
            case 2:
                FpsAnalyser.getInstance().onScrollStart();
                // Returning false in both branches leaves the event to the view itself, so the
                // view still scrolls normally.
                return false;
            default:
                FpsAnalyser.getInstance().onScrollStop();
                return false;
        }
    }
}
