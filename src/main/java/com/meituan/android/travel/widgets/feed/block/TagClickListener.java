/*
 * Handles a tap on a review tag in the comments view's tag row. A tag view carrying a DPObject
 * opens the full review list for the bound block and reports a comment-area click, both keyed by
 * the block id and by the view's position read at click time. The tag index and the layout
 * argument are not used, so every tag leads to the same list.
 */
package com.meituan.android.travel.widgets.feed.block;

import android.view.View;

import com.dianping.archive.DPObject;
import com.meituan.android.travel.widgets.feed.report.ReviewClickReporter;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.android.travel.widgets.feed.view.FlowLayout;
import com.meituan.android.travel.widgets.feed.view.TagFlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TagClickListener implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelFeedCommentsView commentsView;

    public TagClickListener(TravelFeedCommentsView travelFeedCommentsView) {
        this.commentsView = travelFeedCommentsView;
    }

    @Override // com.meituan.android.travel.widgets.feed.view.TagFlowLayout.OnTagClickListener
    public final boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), flowLayout}, this, changeQuickRedirect, false, "3a4aecf7a802f2af39a72bc2defbb1ae", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), flowLayout}, this, changeQuickRedirect, false, "3a4aecf7a802f2af39a72bc2defbb1ae", new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)).booleanValue();
        }
        // A tag view without a tag object counts as unhandled: the method returns false and
        // nothing opens or is reported.
        if (((DPObject) view.getTag()) == null) {
            return false;
        }
        // The comments view creates this listener in bindBlock right after storing the block, so
        // the block lookup here finds it set.
        ReviewNavigator.openReviewList(this.commentsView.getContext(), TravelFeedCommentsView.getCommentBlock(this.commentsView).id, TravelFeedCommentsView.getPosition(this.commentsView));
        ReviewClickReporter.reportCommentAreaClick(TravelFeedCommentsView.getPosition(this.commentsView), TravelFeedCommentsView.getCommentBlock(this.commentsView).id);
        // Returning true marks the tap as consumed.
        return true;
    }
}
