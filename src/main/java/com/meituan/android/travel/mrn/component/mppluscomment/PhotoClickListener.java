/*
 * Adapts the feed adapter's photo-click callback to the comment view. Each tap calls the static
 * MpPlusCommentView.onPhotoClick with the view captured at construction, plus the position and
 * photo model. The listener keeps no state beyond that reference, so one instance can serve any
 * number of taps.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import com.dianping.feed.adapter.AbstractFeedListAdapter;
import com.dianping.feed.model.FeedPhotoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Routes photo taps from the feed adapter to MpPlusCommentView.onPhotoClick for the comment view
 * captured at creation.
 */
public final class PhotoClickListener implements AbstractFeedListAdapter.OnPhotoClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once; every photo tap from this listener goes to this view.
     */
    private final MpPlusCommentView commentView;

    /**
     * Returns a new PhotoClickListener for commentView, unless PatchProxy.isSupport accepts the
     * call, in which case accessDispatch provides the listener instead.
     */
    public static AbstractFeedListAdapter.OnPhotoClickListener create(MpPlusCommentView commentView) {
        if (PatchProxy.isSupport(new Object[]{commentView}, null, changeQuickRedirect, true, "f87c35b020ac1d225fc698e04dce54cf",
                4611686018427387904L, new Class[]{MpPlusCommentView.class}, AbstractFeedListAdapter.OnPhotoClickListener.class)) {
            return (AbstractFeedListAdapter.OnPhotoClickListener) PatchProxy.accessDispatch(new Object[]{commentView}, null,
                    changeQuickRedirect, true, "f87c35b020ac1d225fc698e04dce54cf", new Class[]{MpPlusCommentView.class},
                    AbstractFeedListAdapter.OnPhotoClickListener.class);
        } else {
            return new PhotoClickListener(commentView);
        }
    }

    public PhotoClickListener(MpPlusCommentView commentView) {
        this.commentView = commentView;
    }

    /**
     * The position is not range-checked here. It and photos go to onPhotoClick exactly as the adapter
     * supplies them.
     */
    @Override
    public final void onPhotoClick(int position, FeedPhotoModel photos) {
        // The int position is boxed into an Integer because PatchProxy receives its arguments as
        // an Object array.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), photos}, this, changeQuickRedirect, false,
                "fa56cd5f2e48e8b78cb0b1d013bb5181", 4611686018427387904L, new Class[]{int.class, FeedPhotoModel.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), photos}, this, changeQuickRedirect, false,
                    "fa56cd5f2e48e8b78cb0b1d013bb5181", new Class[]{int.class, FeedPhotoModel.class}, void.class);
        } else {
            MpPlusCommentView.onPhotoClick(this.commentView, position, photos);
        }
    }
}
