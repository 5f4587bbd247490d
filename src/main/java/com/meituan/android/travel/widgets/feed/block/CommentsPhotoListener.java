/*
 * Bridges photo-grid clicks from FeedGridPhotoView to a TravelFeedCommentsView. Each onPhotoClick
 * passes the stored view, the clicked view and both string arguments to the static
 * TravelFeedCommentsView.reportComment. The listener is built through create or the constructor
 * and holds one final view reference for its whole life.
 */
package com.meituan.android.travel.widgets.feed.block;

import android.view.View;

import com.dianping.feed.widget.FeedGridPhotoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentsPhotoListener implements FeedGridPhotoView.OnPhotoClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelFeedCommentsView commentsView;

    /**
     * Builds a new listener around the given view unless a PatchProxy redirect for this method
     * supplies the result.
     */
    public static FeedGridPhotoView.OnPhotoClickListener create(TravelFeedCommentsView travelFeedCommentsView) {
        if (PatchProxy.isSupport(new Object[]{travelFeedCommentsView}, null, changeQuickRedirect, true, "600c6400a3ed0bf5a3489936ae3d1c88", 4611686018427387904L, new Class[]{TravelFeedCommentsView.class}, FeedGridPhotoView.OnPhotoClickListener.class)) {
            return (FeedGridPhotoView.OnPhotoClickListener) PatchProxy.accessDispatch(new Object[]{travelFeedCommentsView}, null, changeQuickRedirect, true, "600c6400a3ed0bf5a3489936ae3d1c88", new Class[]{TravelFeedCommentsView.class}, FeedGridPhotoView.OnPhotoClickListener.class);
        }
        return new CommentsPhotoListener(travelFeedCommentsView);
    }

    public CommentsPhotoListener(TravelFeedCommentsView travelFeedCommentsView) {
        this.commentsView = travelFeedCommentsView;
    }

    public final void onPhotoClick(View view, String str, String str2) {
        // When PatchProxy reports a redirect for this method, the call goes there and returns
        // early, so reportComment is not reached.
        if (PatchProxy.isSupport(new Object[]{view, str, str2}, this, changeQuickRedirect, false, "b34dca5d970a483f8c76b143d49e54e6", 4611686018427387904L, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, str, str2}, this, changeQuickRedirect, false, "b34dca5d970a483f8c76b143d49e54e6", new Class[]{View.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Argument order matters here: the comments view comes first, then the clicked view and
        // the two strings in the order the grid supplied them.
        TravelFeedCommentsView.reportComment(this.commentsView, view, str, str2);
    }
}
