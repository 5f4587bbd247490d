/*
 * Rx action subscribed under the CollaborativeRecommendEvent key; it casts each emitted value to
 * CollaborativeRecommendEntity and stores it in the presenter's view model through
 * showRecommendEntity.
 */
package com.meituan.android.travel.mpplus.recommend;

import com.meituan.android.travel.deal.CollaborativeRecommendEntity;

public final class EntitySelectAction implements rx.functions.Action1 {
    private final RecommendPresenter presenter;

    public EntitySelectAction(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object o) {
        RecommendPresenter.showRecommendEntity(presenter, (CollaborativeRecommendEntity) o);
    }

    public static rx.functions.Action1 create(RecommendPresenter presenter) {
        return new EntitySelectAction(presenter);
    }
}
