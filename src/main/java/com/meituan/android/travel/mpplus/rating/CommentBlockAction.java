/*
 * Adapts an Rx Action1 callback so that each value delivered to it is cast to CommentBlockBean and
 * passed, with the presenter captured at construction, to RatingPresenter.pushComment.
 * RatingPresenter.setBlock registers it under the MpplusDealEvent key.
 */
package com.meituan.android.travel.mpplus.rating;

import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CommentBlockAction implements Action1{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter that receives every comment bean; it is fixed for the life of the action.
     */
    private final RatingPresenter presenter;

    public CommentBlockAction(RatingPresenter presenter){
        this.presenter = presenter;
    }

    /**
     * Factory used by RatingPresenter.setBlock; when PatchProxy reports support, the action
     * returned comes from PatchProxy.accessDispatch instead of a new instance.
     */
    public static Action1 create(RatingPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "7e37c4795f1d9d1e5afa0e6365f13183", 4611686018427387904L, new Class[]{RatingPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "7e37c4795f1d9d1e5afa0e6365f13183", new Class[]{RatingPresenter.class}, Action1.class);
        }
        return new CommentBlockAction(presenter);
    }

    /**
     * A value that is not a CommentBlockBean fails the cast; null passes straight through to
     * pushComment.
     */
    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "159cd770fc265de215c3fdd2ab9b40e7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "159cd770fc265de215c3fdd2ab9b40e7", new Class[]{Object.class}, Void.TYPE);
        } else {
            RatingPresenter.pushComment(presenter, (CommentBlockBean) o);
        }
    }
}
