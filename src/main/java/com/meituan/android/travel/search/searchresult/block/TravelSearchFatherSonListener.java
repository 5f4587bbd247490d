/*
 * Forwards visibility changes of a tracked view to the father-son search result block, so that
 * block can report a show event. The static create factory builds a listener bound to one block.
 * VisibilityTracker later calls onVisibilityChanged, which passes that block and the new state to
 * TravelSearchResultFatherSonBolck.reportShowEvent. Both create and onVisibilityChanged first ask
 * PatchProxy.isSupport whether the call is redirected; if it is, they hand the call to
 * PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.search.searchresult.block;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelSearchFatherSonListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block is fixed at construction, and every visibility change is reported against it.
     */
    private final TravelSearchResultFatherSonBolck fatherSon;

    public TravelSearchFatherSonListener(TravelSearchResultFatherSonBolck travelSearchResultFatherSonBolck) {
        this.fatherSon = travelSearchResultFatherSonBolck;
    }

    /**
     * Returns the PatchProxy result when the call is redirected; otherwise it returns a new
     * listener bound to the given block.
     */
    public static VisibilityTracker.VisibilityListener create(TravelSearchResultFatherSonBolck travelSearchResultFatherSonBolck) {
        return PatchProxy.isSupport(new Object[]{travelSearchResultFatherSonBolck}, null, changeQuickRedirect, true, "5c3ab1202013f5289a09542ad4d5714e", 4611686018427387904L, new Class[]{TravelSearchResultFatherSonBolck.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{travelSearchResultFatherSonBolck}, null, changeQuickRedirect, true, "5c3ab1202013f5289a09542ad4d5714e", new Class[]{TravelSearchResultFatherSonBolck.class}, VisibilityTracker.VisibilityListener.class) : new TravelSearchFatherSonListener(travelSearchResultFatherSonBolck);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "94e809d24ee1b895f54c54d71e5fbcbe", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "94e809d24ee1b895f54c54d71e5fbcbe", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            TravelSearchResultFatherSonBolck.reportShowEvent(this.fatherSon, visibilityState);
        }
    }
}
