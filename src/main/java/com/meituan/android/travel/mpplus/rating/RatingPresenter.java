/*
 * Connects the rating block to two white-board keys and to the review list. After setBlock, a deal
 * that arrives under the MpplusRecommendEvent key is stored in the deal field and triggers a
 * request for the MpplusDealEvent key. The CommentBlockBean published under that key is then
 * written into the view's CommentBlockModel. onEvent reads the stored deal when RatingView reports
 * a click, so clicks do nothing until a deal has arrived.
 */
package com.meituan.android.travel.mpplus.rating;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.mpplus.MpplusStatistics;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.comment.CommentBlockModel;
import com.meituan.android.travel.mpplus.net.MpplusDealEvent;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RatingPresenter extends BasePresenter<RatingView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last non-null deal from the recommend key; it is null until the first one arrives, and
     * onEvent ignores events while it is null.
     */
    private MpplusDeal deal;

    public RatingPresenter(final Context context, RatingView view) {
        super(context, view);
        // Nothing follows the guard, so it needs no return; the super constructor has already run
        // on either path.
        if(PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "e8b0962bd7d370f119c8d97612d08fe2", 6917529027641081856L, new Class[]{Context.class, RatingView.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "e8b0962bd7d370f119c8d97612d08fe2", new Class[]{Context.class, RatingView.class}, Void.TYPE);
        }
    }

    /**
     * Subscribes after the base class has received the block; the handler of the first
     * subscription is what requests the key that the second one listens on.
     */
    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "248764f478f30dd62f6bc7bc02cb8273", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "248764f478f30dd62f6bc7bc02cb8273", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, MpplusDealAction.create(this));
        subscribeKey(Event.getKey(MpplusDealEvent.class), CommentBlockBean.class, CommentBlockAction.create(this));
    }

    /**
     * A null deal is ignored, which keeps any earlier deal and skips the request; otherwise the
     * deal is stored before requestData, so it is in place for onEvent.
     */
    public static void setDealAndRefresh(RatingPresenter presenter, MpplusDeal deal) {
        if (PatchProxy.isSupport(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "1e8b26902ff229ac296c0b01572128ec", 4611686018427387904L, new Class[]{RatingPresenter.class, MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "1e8b26902ff229ac296c0b01572128ec", new Class[]{RatingPresenter.class, MpplusDeal.class}, Void.TYPE);
            return;
        }
        if (deal != null) {
            presenter.deal = deal;
            presenter.resolveWhiteBoard().requestData(Event.getKey(MpplusDealEvent.class));
        }

    }

    /**
     * The cast to CommentBlockModel holds because RatingView.createModel builds that type; a null
     * bean is stored as is, and RatingView.onViewReady then hides the block.
     */
    public static void pushComment(RatingPresenter presenter, CommentBlockBean bean) {
        if (PatchProxy.isSupport(new Object[]{presenter, bean}, null, changeQuickRedirect, true, "393cf0dcddc2056ed4dfed9839f9cc33", 4611686018427387904L, new Class[]{RatingPresenter.class, CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, bean}, null, changeQuickRedirect, true, "393cf0dcddc2056ed4dfed9839f9cc33", new Class[]{RatingPresenter.class, CommentBlockBean.class}, Void.TYPE);
        } else {
            ((CommentBlockModel) presenter.getView().getModel()).setValue(bean);

        }
    }

    /**
     * Acts only on a RatingEvent and only when a deal is stored: it logs a feedback click for the
     * deal id, then opens the review list for that id with a fixed third argument of 1.
     */
    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "7bb37618f00b7e6389d46709f3e45222", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "7bb37618f00b7e6389d46709f3e45222", new Class[]{Object.class}, Void.TYPE);
        } else if (event != null && deal != null) {
            if (event instanceof RatingEvent) {
                MpplusStatistics.onDealFeedbackClick(deal.getDealId());
                ReviewNavigator.openReviewList(getContext(), deal.getDealId(), 1);
            }
        }
    }
}
