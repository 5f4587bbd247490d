/*
 * Adapts the CommentEvent subscription set up in CommentPresenter.setBlock to an Rx Action1. Each
 * value is cast to CommentEvent and passed, with the stored presenter, to
 * CommentPresenter.onCommentRefreshed, which marks the block as loaded.
 */
package com.meituan.android.travel.mpplus.comment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CommentRefreshAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentPresenter presenter;

    public CommentRefreshAction(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CommentPresenter presenter) {
        // Returns the PatchProxy-dispatched action when a redirect is registered; otherwise it
        // wraps the given presenter.
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "7e5837f19892424490874451103dd2d7", 4611686018427387904L, new Class[]{CommentPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "7e5837f19892424490874451103dd2d7", new Class[]{CommentPresenter.class}, Action1.class);
        }
        return new CommentRefreshAction(presenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "82b95da69e46efb0604b8de0545f18c4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "82b95da69e46efb0604b8de0545f18c4", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a CommentEvent throws ClassCastException; a null passes through,
            // and onCommentRefreshed does not read the event anyway.
            CommentPresenter.onCommentRefreshed(this.presenter, (CommentEvent) obj);
        }
    }
}
