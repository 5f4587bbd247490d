/*
 * Adapts a TravelFeedCommentsView into a View.OnClickListener. The listener keeps the view it was
 * built with. On each click it hands that view and the clicked view to the static
 * TravelFeedCommentsView.onBottomClick. Instances come from create or the constructor, and the
 * stored view is final, so it is never replaced.
 */
package com.meituan.android.travel.widgets.feed.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelFeedCommentsView commentsView;

    /**
     * Returns a fresh listener for the given view. If PatchProxy reports a redirect for this
     * method, the redirect supplies the result instead.
     */
    public static View.OnClickListener create(TravelFeedCommentsView travelFeedCommentsView) {
        if (PatchProxy.isSupport(new Object[]{travelFeedCommentsView}, null, changeQuickRedirect, true, "874cb5c301888c222edea88f9399ec02", 4611686018427387904L, new Class[]{TravelFeedCommentsView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelFeedCommentsView}, null, changeQuickRedirect, true, "874cb5c301888c222edea88f9399ec02", new Class[]{TravelFeedCommentsView.class}, View.OnClickListener.class);
        }
        return new CommentsClickListener(travelFeedCommentsView);
    }

    public CommentsClickListener(TravelFeedCommentsView travelFeedCommentsView) {
        this.commentsView = travelFeedCommentsView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4b474af946e9c5551305c9ba3989f21e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4b474af946e9c5551305c9ba3989f21e", new Class[]{View.class}, Void.TYPE);
        } else {
            // Forwards through a static helper rather than an instance call, so the stored view is
            // passed explicitly as the first argument.
            TravelFeedCommentsView.onBottomClick(this.commentsView, view);
        }
    }
}
