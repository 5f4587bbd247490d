/*
 * Carries one review-list activity and hands every click on the view it is set on to that
 * activity's static onRetryClick. That call shows the progress view again and re-requests header
 * data. Instances come from the create factory.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose retry routine each click drives; it is fixed at construction.
     */
    private final TripPackageReviewListActivity activity;

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports a redirect on changeQuickRedirect, the click goes there and the
        // activity is not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c350a770cc63144fa7033b33e71e56c3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c350a770cc63144fa7033b33e71e56c3", new Class[]{View.class}, Void.TYPE);
        } else {
            TripPackageReviewListActivity.onRetryClick(this.activity, view);
        }
    }

    public RetryClickListener(TripPackageReviewListActivity tripPackageReviewListActivity) {
        this.activity = tripPackageReviewListActivity;
    }

    public static View.OnClickListener create(TripPackageReviewListActivity tripPackageReviewListActivity) {
        // Returns the redirected result when PatchProxy supports this static call, otherwise a new
        // listener bound to the given activity.
        return PatchProxy.isSupport(new Object[]{tripPackageReviewListActivity}, null, changeQuickRedirect, true, "d62d1ecd5320a14bc1ee269d23131614", 4611686018427387904L, new Class[]{TripPackageReviewListActivity.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{tripPackageReviewListActivity}, null, changeQuickRedirect, true, "d62d1ecd5320a14bc1ee269d23131614", new Class[]{TripPackageReviewListActivity.class}, View.OnClickListener.class) : new RetryClickListener(tripPackageReviewListActivity);
    }
}
