/*
 * Handles a tap on a photo in a review feed item: opens the photo album at the tapped index with
 * that item's photo model, then reports a comment-area click with the row position fixed at
 * construction and the id of the block bound to the owning comments view. Any exception is printed
 * and swallowed, including one from a view with no bound block, so a failed tap does nothing
 * further.
 */
package com.meituan.android.travel.widgets.feed.block;

import com.dianping.feed.adapter.AbstractFeedListAdapter;
import com.dianping.feed.album.PhotoAlbumLauncher;
import com.dianping.feed.model.FeedPhotoModel;
import com.meituan.android.travel.data.CommentItemBean;
import com.meituan.android.travel.widgets.feed.report.ReviewClickReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoClickListener implements AbstractFeedListAdapter.OnPhotoClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelFeedCommentsView commentsView;
    /**
     * Captured once when the listener is made, so later changes to the view's position field do
     * not reach it.
     */
    public final int position;

    public PhotoClickListener(TravelFeedCommentsView travelFeedCommentsView, int i) {
        this.commentsView = travelFeedCommentsView;
        this.position = i;
    }

    @Override // com.dianping.feed.adapter.AbstractFeedListAdapter.OnPhotoClickListener
    public final void onPhotoClick(int i, FeedPhotoModel feedPhotoModel) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), feedPhotoModel}, this, changeQuickRedirect, false, "3207f2ba9edaf9be56f0117b37780c6b", 4611686018427387904L, new Class[]{Integer.TYPE, FeedPhotoModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), feedPhotoModel}, this, changeQuickRedirect, false, "3207f2ba9edaf9be56f0117b37780c6b", new Class[]{Integer.TYPE, FeedPhotoModel.class}, Void.TYPE);
            return;
        }
        try {
            CommentItemBean commentItemBean = new CommentItemBean();
            commentItemBean.imageUrls = feedPhotoModel.photos;
            commentItemBean.imageDescriptions = feedPhotoModel.titles;
            if (feedPhotoModel.uploadTimes != null && feedPhotoModel.uploadTimes.length > 0) {
                commentItemBean.feedbacktime = feedPhotoModel.uploadTimes[0];
            }
            commentItemBean.username = feedPhotoModel.username;
            // The album opens before the report, so a failure while reporting, such as a null
            // block, still leaves the album launched, while a failure in launching skips the
            // report.
            PhotoAlbumLauncher.launch(this.commentsView.getContext(), i, feedPhotoModel);
            int blockPosition = this.position;
            ReviewClickReporter.reportCommentAreaClick(blockPosition, TravelFeedCommentsView.getCommentBlock(this.commentsView).id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
