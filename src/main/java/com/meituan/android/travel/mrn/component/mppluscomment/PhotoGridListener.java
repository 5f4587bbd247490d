/*
 * Forwards video taps from a photo grid to the comment view. onVideoClick hands the tapped view,
 * the key string and the video URL, unchanged, to the static MpPlusCommentView.onVideoClick, along
 * with the MpPlusCommentView fixed at construction. The strings are not checked here, so null or
 * empty values reach the handler as given.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import android.view.View;

import com.dianping.feed.widget.FeedGridPhotoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Routes video taps from a FeedGridPhotoView to MpPlusCommentView.onVideoClick for the comment view
 * captured at creation.
 */
public final class PhotoGridListener implements FeedGridPhotoView.OnVideoClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once; every video tap from this listener targets this view.
     */
    private final MpPlusCommentView commentView;

    /**
     * Equivalent to the constructor unless PatchProxy.isSupport accepts the call, in which case
     * accessDispatch returns the listener.
     */
    public static FeedGridPhotoView.OnVideoClickListener create(MpPlusCommentView commentView) {
        if (PatchProxy.isSupport(new Object[]{commentView}, null, changeQuickRedirect, true, "337894761cebcffa56aa6fa4b88d6963",
                4611686018427387904L, new Class[]{MpPlusCommentView.class}, FeedGridPhotoView.OnVideoClickListener.class)) {
            return (FeedGridPhotoView.OnVideoClickListener) PatchProxy.accessDispatch(new Object[]{commentView}, null,
                    changeQuickRedirect, true, "337894761cebcffa56aa6fa4b88d6963", new Class[]{MpPlusCommentView.class},
                    FeedGridPhotoView.OnVideoClickListener.class);
        } else {
            return new PhotoGridListener(commentView);
        }
    }

    public PhotoGridListener(MpPlusCommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public final void onVideoClick(View view, String key, String videoUrl) {
        if (PatchProxy.isSupport(new Object[]{view, key, videoUrl}, this, changeQuickRedirect, false, "f70c75b464a86c1fbf0946543ef88f66",
                4611686018427387904L, new Class[]{View.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, key, videoUrl}, this, changeQuickRedirect, false, "f70c75b464a86c1fbf0946543ef88f66",
                    new Class[]{View.class, String.class, String.class}, void.class);
        } else {
            // All three arguments keep their original order: view, key, then videoUrl.
            MpPlusCommentView.onVideoClick(this.commentView, view, key, videoUrl);
        }
    }
}
