/*
 * Bridges the white-board subscription for comment block data to the presenter.
 * CommentPresenter.setBlock registers it under the MpplusDealEvent key, and each value delivered
 * is cast to CommentBlockBean and forwarded, with the presenter captured at creation, to
 * CommentPresenter.onCommentBlockLoaded.
 */
package com.meituan.android.travel.mpplus.comment;

import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CommentBlockAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentPresenter presenter;

    public CommentBlockAction(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CommentPresenter presenter) {
        // When PatchProxy reports a redirect for this factory, the dispatched result is returned
        // instead of a new instance.
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "73701b7d0978646513a0afc4e69a4d61", 4611686018427387904L, new Class[]{CommentPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "73701b7d0978646513a0afc4e69a4d61", new Class[]{CommentPresenter.class}, Action1.class);
        }
        return new CommentBlockAction(presenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6f3c7b809f358142dee18575193cc1c4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6f3c7b809f358142dee18575193cc1c4", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a CommentBlockBean throws ClassCastException here; a null passes
            // the cast and is then ignored by onCommentBlockLoaded.
            CommentPresenter.onCommentBlockLoaded(this.presenter, (CommentBlockBean) obj);
        }
    }
}
