/*
 * Handles count actions by making the given count the fragment's current section and then
 * scrolling the page to that section.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.action.CountAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TripPackageDealDetailFragment$2 implements Action1<CountAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$2(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(CountAction countAction) {
        // If PatchProxy reports support, the call is dispatched through accessDispatch and the
        // section is left alone.
        if (PatchProxy.isSupport(new Object[]{countAction}, this, changeQuickRedirect, false, "59b9008e512b4c5b9e48d579e26cd7f2", 4611686018427387904L, new Class[]{CountAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countAction}, this, changeQuickRedirect, false, "59b9008e512b4c5b9e48d579e26cd7f2", new Class[]{CountAction.class}, Void.TYPE);
        } else if (countAction != null && countAction.getCount() != null) {
            TripPackageDealDetailFragment.setCurrentSection(this.fragment, countAction.getCount().intValue());
            // The scroll runs after the section is set, so it uses the new count.
            TripPackageDealDetailFragment.scrollToCurrentSection(this.fragment);
        }
    }
}
