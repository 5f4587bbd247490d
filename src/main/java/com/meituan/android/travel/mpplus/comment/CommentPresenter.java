/*
 * Drives the comment block from white-board data in three steps wired in setBlock. A value under
 * the MpplusRecommendEvent key triggers a request for the MpplusDealEvent key. The
 * CommentBlockBean that then arrives under that key is stored in the view's CommentBlockModel, and
 * a CommentEvent marks that model blockLoaded so the view refreshes instead of rebinding. On
 * fragment destroy the CommentEvent key is cleared. The static handlers are reached through the
 * Action1 wrappers, each of which holds this presenter.
 */
package com.meituan.android.travel.mpplus.comment;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusDealEvent;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论详情Block的Presenter
 *
 */
public class CommentPresenter extends BasePresenter<CommentBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommentPresenter(Context context, CommentBlockView ripperView) {
        super(context, ripperView);
        if (PatchProxy.isSupport(new Object[]{context, ripperView}, this, changeQuickRedirect, false, "e8c17fa29cf59fd7b28fa992c656d152", 6917529027641081856L, new Class[]{Context.class, CommentBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperView}, this, changeQuickRedirect, false, "e8c17fa29cf59fd7b28fa992c656d152", new Class[]{Context.class, CommentBlockView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "303c3037d44e84ad2cb79cce9099f99b", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "303c3037d44e84ad2cb79cce9099f99b", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Each subscription pairs a white-board key with the expected value type and the Action1
        // that receives it. Within this class the MpplusDealEvent key is requested only from
        // onDealLoaded, so the comment bean follows the recommend value.
        subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, DealLoadedAction.create(this));
        subscribeKey(Event.getKey(MpplusDealEvent.class), CommentBlockBean.class, CommentBlockAction.create(this));
        subscribeKey(Event.getKey(CommentEvent.class), CommentEvent.class, CommentRefreshAction.create(this));
    }

    /**
     * Left empty: this presenter reacts only through the keyed subscriptions set up in setBlock.
     */
    @Override
    public final void onEvent(Object o) {
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "768ecad8224a9d1bd5de8a7790e0f923", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "768ecad8224a9d1bd5de8a7790e0f923", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(lifecycleEvent);
        // On DESTROY, null is written under the CommentEvent key from this block, replacing
        // whatever that key held; other lifecycle events reach only the superclass.
        if (com.trello.rxlifecycle.android.FragmentEvent.DESTROY == lifecycleEvent) {
            resolveWhiteBoard().putValueFromBlock(Event.getKey(CommentEvent.class), (Object) null, block);
        }
    }

    /**
     * The deal itself is not read; its arrival only asks the white board for the MpplusDealEvent
     * key, whose CommentBlockBean then comes back through CommentBlockAction.
     */
    public static void onDealLoaded(CommentPresenter commentPresenter, MpplusDeal mpplusDeal) {
        if (PatchProxy.isSupport(new Object[]{commentPresenter, mpplusDeal}, null, changeQuickRedirect, true, "a2a580a0e05021dd07a83a15a73aa21c", 4611686018427387904L, new Class[]{CommentPresenter.class, MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentPresenter, mpplusDeal}, null, changeQuickRedirect, true, "a2a580a0e05021dd07a83a15a73aa21c", new Class[]{CommentPresenter.class, MpplusDeal.class}, Void.TYPE);
        } else {
            commentPresenter.resolveWhiteBoard().requestData(Event.getKey(MpplusDealEvent.class));
        }
    }

    /**
     * Stores a non-null bean in the view's model; a null bean is dropped, so any previously stored
     * value stays in place.
     */
    public static void onCommentBlockLoaded(CommentPresenter commentPresenter, CommentBlockBean commentBlockBean) {
        if (PatchProxy.isSupport(new Object[]{commentPresenter, commentBlockBean}, null, changeQuickRedirect, true, "0220e0ec0604eef9a6bc37aa6d946e1a", 4611686018427387904L, new Class[]{CommentPresenter.class, CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentPresenter, commentBlockBean}, null, changeQuickRedirect, true, "0220e0ec0604eef9a6bc37aa6d946e1a", new Class[]{CommentPresenter.class, CommentBlockBean.class}, Void.TYPE);
        } else if (commentBlockBean != null) {
            ((CommentBlockModel) commentPresenter.getView().getModel()).setValue(commentBlockBean);
        }
    }

    /**
     * Only sets blockLoaded to true; the event's contents are not read, and nothing in this class
     * sets the flag back to false.
     */
    public static void onCommentRefreshed(CommentPresenter commentPresenter, CommentEvent commentEvent) {
        if (PatchProxy.isSupport(new Object[]{commentPresenter, commentEvent}, null, changeQuickRedirect, true, "429f6a423743482e0e8899c503c9c17b", 4611686018427387904L, new Class[]{CommentPresenter.class, CommentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentPresenter, commentEvent}, null, changeQuickRedirect, true, "429f6a423743482e0e8899c503c9c17b", new Class[]{CommentPresenter.class, CommentEvent.class}, Void.TYPE);
        } else {
            ((CommentBlockModel) commentPresenter.getView().getModel()).blockLoaded = true;
        }
    }
}
