/*
 * Click handler for the review title row of a GroupDealFeedBackView. Each tap calls
 * GroupDealFeedBackView.notifyReviewTitleClick, which invokes onFeedBackClick on the registered
 * FeedBackListener. That leads to FeedBackPresenter opening the deal's review list. The widget's
 * constructor creates one instance through create.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedback;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewTitleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupDealFeedBackView feedBackView;

    public ReviewTitleClickListener(GroupDealFeedBackView feedBackView) {
        this.feedBackView = feedBackView;
    }

    /**
     * Returns a new listener unless PatchProxy supplies a replacement instance.
     */
    public static View.OnClickListener create(GroupDealFeedBackView feedBackView) {
        return !PatchProxy.isSupport(new Object[]{feedBackView}, null, changeQuickRedirect, true, "da7c7a9953df29ce01d78ed2cd05fd5f", 4611686018427387904L, new Class[]{GroupDealFeedBackView.class}, View.OnClickListener.class) ? new ReviewTitleClickListener(feedBackView) : (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{feedBackView}, null, changeQuickRedirect, true, "da7c7a9953df29ce01d78ed2cd05fd5f", new Class[]{GroupDealFeedBackView.class}, View.OnClickListener.class);
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9961af41c07a72cb84ca9b03e550c1b4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            // The view argument is forwarded but not read by notifyReviewTitleClick; only the
            // stored widget and its listener matter.
            GroupDealFeedBackView.notifyReviewTitleClick(this.feedBackView, view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9961af41c07a72cb84ca9b03e550c1b4", new Class[]{View.class}, Void.TYPE);
        }
    }

}
