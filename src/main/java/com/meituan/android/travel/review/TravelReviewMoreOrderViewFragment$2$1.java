package com.meituan.android.travel.review;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Confirm action of the "review after use" dialog. It starts the review for the same order even
 * though the order is still unused.
 */
public final class TravelReviewMoreOrderViewFragment$2$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelReviewMoreOrderViewFragment$2 parent;

    public TravelReviewMoreOrderViewFragment$2$1(TravelReviewMoreOrderViewFragment$2 travelReviewMoreOrderViewFragment$2) {
        this.parent = travelReviewMoreOrderViewFragment$2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ae0360755dae476a6225c9093ebe974f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ae0360755dae476a6225c9093ebe974f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses the row's own fragment and order, so the dialog acts on the order that was tapped.
        TravelReviewMoreOrderViewFragment.startReview(this.parent.fragment, this.parent.order);
    }
}
