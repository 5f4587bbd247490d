/*
 * Click listener that scrolls the fragment's inner scroll view to the start of the stored section
 * pair set by TripPackageDealDetailFragment$3.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripPackageDealDetailFragment$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageDealDetailFragment fragment;

    public TripPackageDealDetailFragment$5(TripPackageDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports support, the click is handed to accessDispatch instead.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "09025f494f516bc9e74857cae2626a68", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "09025f494f516bc9e74857cae2626a68", new Class[]{View.class}, Void.TYPE);
        } else if (TripPackageDealDetailFragment.getSectionPair(this.fragment) != null && TripPackageDealDetailFragment.getSectionPair(this.fragment).first != null && ((Integer) TripPackageDealDetailFragment.getSectionPair(this.fragment).first).intValue() > 0 && this.fragment.stickyScrollView != null && this.fragment.stickyScrollView.getScrollView() != null) {
            // The horizontal position stays 0; only the vertical offset changes.
            this.fragment.stickyScrollView.getScrollView().scrollTo(0, ((Integer) TripPackageDealDetailFragment.getSectionPair(this.fragment).first).intValue());
        }
    }
}
