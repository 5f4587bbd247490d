/*
 * Bridges FeedGridPhotoView video clicks to a CommentBlockView. create builds the listener around
 * the block. onVideoClick hands the block, the clicked view, the video URL and the image URL to
 * the static CommentBlockView.playVideo. Both create and onVideoClick defer to PatchProxy first
 * and run their own body only when it reports no patch.
 */
package com.meituan.android.travel.mpplus.comment;

import android.view.View;

import com.dianping.feed.widget.FeedGridPhotoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards video clicks in the grid photo view to the block.
 */
public final class CommentGridPhotoListener implements FeedGridPhotoView.OnVideoClickListener {
    /**
     * Forwards video clicks in the grid photo view to the block.
     *
     * @param block the block
     * @return the OnVideoClickListener
     */
    public static FeedGridPhotoView.OnVideoClickListener create(CommentBlockView block) {

        // If a patch is present, its listener is returned and no CommentGridPhotoListener is
        // created.
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "b45b02edf6f1ddd1def3aa02c2c55568", 4611686018427387904L, new Class[]{CommentBlockView.class}, FeedGridPhotoView.OnVideoClickListener.class)) {
            return (FeedGridPhotoView.OnVideoClickListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "b45b02edf6f1ddd1def3aa02c2c55568", new Class[]{CommentBlockView.class}, FeedGridPhotoView.OnVideoClickListener.class);
        } else {
            return new CommentGridPhotoListener(block);
        }
    }

    public CommentGridPhotoListener(CommentBlockView block) {
        // The constructor stores the block unchecked. The field is final, so one listener always
        // forwards to the same block.
        this.controller = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CommentBlockView controller;

    @Override
    public final void onVideoClick(View view, String videoUrl, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{view, videoUrl, imageUrl}, this, changeQuickRedirect, false, "bd0611a147b1099a9eb7bfc106ea1372", 4611686018427387904L, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, videoUrl, imageUrl}, this, changeQuickRedirect, false, "bd0611a147b1099a9eb7bfc106ea1372", new Class[]{View.class, String.class, String.class}, Void.TYPE);
        } else {
            // Both URLs are forwarded untouched, so any null or empty URL reaches playVideo
            // exactly as the grid view supplied it.
            CommentBlockView.playVideo(this.controller, view, videoUrl, imageUrl);
        }
    }
}
