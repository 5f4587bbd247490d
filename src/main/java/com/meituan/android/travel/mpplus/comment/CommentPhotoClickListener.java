/*
 * Routes photo taps from the feed adapter to a CommentBlockView. create or the constructor binds
 * the block. onPhotoClick passes the block, the tapped index and the FeedPhotoModel to the static
 * CommentBlockView.showPhoto. create and onPhotoClick consult PatchProxy before running their own
 * body.
 */
package com.meituan.android.travel.mpplus.comment;

import com.dianping.feed.adapter.AbstractFeedListAdapter;
import com.dianping.feed.model.FeedPhotoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * OnItemClickListener that forwards photo clicks to the block.
 */
public final class CommentPhotoClickListener implements AbstractFeedListAdapter.OnPhotoClickListener {
    /**
     * OnItemClickListener.
     *
     * @param block the block
     * @return the OnItemClickListener
     */
    public static AbstractFeedListAdapter.OnPhotoClickListener create(CommentBlockView block) {

        // A patched factory may return a different OnPhotoClickListener; otherwise a new instance
        // bound to the given block is returned.
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "60cdae1c16d7c4d9a577dcaf02c89db5", 4611686018427387904L, new Class[]{CommentBlockView.class}, AbstractFeedListAdapter.OnPhotoClickListener.class)) {
            return (AbstractFeedListAdapter.OnPhotoClickListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "60cdae1c16d7c4d9a577dcaf02c89db5", new Class[]{CommentBlockView.class}, AbstractFeedListAdapter.OnPhotoClickListener.class);
        } else {
            return new CommentPhotoClickListener(block);
        }
    }

    public CommentPhotoClickListener(CommentBlockView block) {
        // The block is fixed at construction, so a listener is built per block rather than
        // rebound.
        this.controller = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentBlockView controller;

    @Override
    public final void onPhotoClick(int i, FeedPhotoModel feedPhotoModel) {
        // The int index is boxed into an Integer for PatchProxy's Object array, while Integer.TYPE
        // describes the parameter as a primitive int.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), feedPhotoModel}, this, changeQuickRedirect, false, "037ff1181d71cbd7ae3b3eea531cd633", 4611686018427387904L, new Class[]{Integer.TYPE, FeedPhotoModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), feedPhotoModel}, this, changeQuickRedirect, false, "037ff1181d71cbd7ae3b3eea531cd633", new Class[]{Integer.TYPE, FeedPhotoModel.class}, Void.TYPE);
        } else {
            // Index and model are forwarded unchanged; no bounds or null check happens here.
            CommentBlockView.showPhoto(this.controller, i, feedPhotoModel);
        }
    }
}
