/*
 * Adapts Android touch callbacks to a static handler on the deal detail activity. create builds a
 * listener bound to one activity. Each onTouch passes that activity, with the view and event, to
 * TravelMPDealDetailActivity.handleTouch and returns its result as the consumed flag.
 */
package com.meituan.android.travel.dealdetail.mpdeal;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at construction and passed unchanged to every handleTouch call.
     */
    private final TravelMPDealDetailActivity activity;

    public DealTouchListener(TravelMPDealDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener per call unless PatchProxy dispatch supplies the listener instead.
     */
    public static View.OnTouchListener create(TravelMPDealDetailActivity activity) {
        return PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "6ba2123abac4dafec23391c02874f987", 4611686018427387904L, new Class[]{TravelMPDealDetailActivity.class}, View.OnTouchListener.class) ? (View.OnTouchListener) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "6ba2123abac4dafec23391c02874f987", new Class[]{TravelMPDealDetailActivity.class}, View.OnTouchListener.class) : new DealTouchListener(activity);
    }

    /**
     * Returning true tells Android the event was consumed, so the view's own onTouchEvent is not
     * called for it.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "1960f5313d12be9560a0d69c822b911f", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "1960f5313d12be9560a0d69c822b911f", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue() : TravelMPDealDetailActivity.handleTouch(this.activity, view, motionEvent);
    }
}
