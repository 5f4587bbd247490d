/*
 * Wires the relation block's event flow. setBlock subscribes to two whiteboard keys: one carries
 * the current MpplusDeal and the other carries the CollaborativeRecommendEntity result. A deal
 * makes requestRelatedDeals post a RelatedDealsRequest keyed by RecommendEvent and then clear that
 * key. An entity makes showRecommendEntity store it in the RelationView model that onViewReady
 * renders from. setBlock must run first, since the subscriptions are made there and requests need
 * its block.
 */
package com.meituan.android.travel.mpplus.relation;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RelationPresenter extends BasePresenter<RelationView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RelationPresenter(Context context, RelationView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "a62d03a7251cfcf95e824dfd7942fe5e", 6917529027641081856L, new Class[]{Context.class, RelationView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "a62d03a7251cfcf95e824dfd7942fe5e", new Class[]{Context.class, RelationView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "81e4c20b5466d7bbbbddf0f27f671668", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "81e4c20b5466d7bbbbddf0f27f671668", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The callback captures the block here, so every request is built with the block passed to
        // this call.
        subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, RelatedDealsCallback.create(this, block));
        // This is the same key that requestRelatedDeals hands to RelatedDealsRequest, so entities
        // stored under it arrive through this subscription.
        subscribeKey(Event.getKey(RecommendEvent.class), CollaborativeRecommendEntity.class, CollaborativeRecommendCallback.create(this));
    }

    public static void requestRelatedDeals(RelationPresenter relationPresenter, RipperBlock2 block, MpplusDeal deal) {
        if (PatchProxy.isSupport(new Object[]{relationPresenter, block, deal}, null, changeQuickRedirect, true, "bfeaa189b0b52a37ca4fd4a8bd9375b7", 4611686018427387904L, new Class[]{RelationPresenter.class, RipperBlock2.class, MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{relationPresenter, block, deal}, null, changeQuickRedirect, true, "bfeaa189b0b52a37ca4fd4a8bd9375b7", new Class[]{RelationPresenter.class, RipperBlock2.class, MpplusDeal.class}, Void.TYPE);
        } else if (deal != null) {
            relationPresenter.postModel(new RelatedDealsRequest(relationPresenter.getContext(), Event.getKey(RecommendEvent.class), block, deal.getDealId()));
            // Removing the key right after posting drops whatever value was stored under the
            // RecommendEvent key before this request.
            relationPresenter.resolveWhiteBoard().remove(Event.getKey(RecommendEvent.class));
        }
    }

    public static void showRecommendEntity(RelationPresenter relationPresenter, CollaborativeRecommendEntity entity) {
        if (PatchProxy.isSupport(new Object[]{relationPresenter, entity}, null, changeQuickRedirect, true, "c7c1a9e3d4b4d98cfee37bdd6f6d93ad", 4611686018427387904L, new Class[]{RelationPresenter.class, CollaborativeRecommendEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{relationPresenter, entity}, null, changeQuickRedirect, true, "c7c1a9e3d4b4d98cfee37bdd6f6d93ad", new Class[]{RelationPresenter.class, CollaborativeRecommendEntity.class}, Void.TYPE);
        } else {
            // Overwrites the view's ValueHolder. A null entity is stored as well, and onViewReady
            // treats it as nothing to show.
            relationPresenter.getView().getModel().setValue(entity);
        }
    }

    /**
     * Left empty because this presenter reacts only through the subscriptions made in setBlock.
     */
    @Override
    public final void onEvent(Object event) {
    }
}
