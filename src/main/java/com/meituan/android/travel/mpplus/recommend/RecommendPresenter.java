/*
 * Presenter that chains two data keys: a deal arriving on the MpplusRecommendEvent key posts a
 * recommendation request keyed by CollaborativeRecommendEvent, and the entity arriving on that
 * second key is written into the view's model. Both subscriptions are registered only in setBlock,
 * so nothing flows before a block is attached.
 */
package com.meituan.android.travel.mpplus.recommend;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;

/**
 * 推荐模块的Presenter
 */
public class RecommendPresenter extends BasePresenter<RecommendView> {

    public RecommendPresenter(Context context, RecommendView view) {
        super(context, view);
    }

    /**
     * Incoming data is handled by the subscriptions in setBlock, so this hook does nothing.
     */
    @Override
    public final void onEvent(Object event) {
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);

        // The block captured here is the one later passed into each RecommendRequest.
        subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, DealSelectAction.create(this, block));
        subscribeKey(Event.getKey(CollaborativeRecommendEvent.class), CollaborativeRecommendEntity.class, EntitySelectAction.create(this));
    }

    public static void requestDealDetail(RecommendPresenter presenter, RipperBlock2 block, MpplusDeal deal) {
        // A null deal starts no request.
        if (deal != null) {
            // 请求猜你喜欢的数据
            presenter.postModel(new RecommendRequest(presenter.getContext(), Event.getKey(CollaborativeRecommendEvent.class), block, deal.getDealId()));
            // This is the same key EntitySelectAction is subscribed to, so the response reaches
            // showRecommendEntity.
            presenter.resolveWhiteBoard().requestData(Event.getKey(CollaborativeRecommendEvent.class));
        }
    }

    public static void showRecommendEntity(RecommendPresenter presenter, CollaborativeRecommendEntity entity) {
        presenter.getView().getModel().setValue(entity);
    }
}
