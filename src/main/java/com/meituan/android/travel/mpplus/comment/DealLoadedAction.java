/*
 * Connects the MpplusRecommendEvent subscription in CommentPresenter.setBlock to
 * CommentPresenter.onDealLoaded. Each delivered value is cast to MpplusDeal and handed over with
 * the presenter captured at creation; onDealLoaded then requests the comment block data.
 */
package com.meituan.android.travel.mpplus.comment;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealLoadedAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentPresenter presenter;

    public DealLoadedAction(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CommentPresenter presenter) {
        // With a PatchProxy redirect registered, the factory returns the dispatched action instead
        // of building one.
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "b617774b6423b661aac7cd3758e5ba32", 4611686018427387904L, new Class[]{CommentPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "b617774b6423b661aac7cd3758e5ba32", new Class[]{CommentPresenter.class}, Action1.class);
        }
        return new DealLoadedAction(presenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5f3adb3077f683c4f6025ae9b81dd39a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5f3adb3077f683c4f6025ae9b81dd39a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Values other than MpplusDeal throw ClassCastException; the deal is passed along, but
            // onDealLoaded does not read it.
            CommentPresenter.onDealLoaded(this.presenter, (MpplusDeal) obj);
        }
    }
}
