/*
 * Forwards collaborative recommendation results to the presenter. RelationPresenter.setBlock
 * subscribes an instance under the RecommendEvent key. Each value delivered there is cast to
 * CollaborativeRecommendEntity and handed to RelationPresenter.showRecommendEntity, which stores
 * it in the view's model.
 */
package com.meituan.android.travel.mpplus.relation;

import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CollaborativeRecommendCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter whose view model receives each delivered entity; it is fixed at construction.
     */
    private final RelationPresenter presenter;

    public CollaborativeRecommendCallback(RelationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RelationPresenter presenter) {
        // When PatchProxy reports support for this call, the dispatched result is returned instead
        // of a new callback.
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "c1e78783bff9c8154a94c58c81b3b7fc", 4611686018427387904L, new Class[]{RelationPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "c1e78783bff9c8154a94c58c81b3b7fc", new Class[]{RelationPresenter.class}, Action1.class);
        }
        return new CollaborativeRecommendCallback(presenter);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "c9593f6b3749c4ed1155040558bc4583", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "c9593f6b3749c4ed1155040558bc4583", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value of any other type throws ClassCastException here. A null passes the cast and
        // reaches the presenter unchanged, and RelationView.onViewReady hides the block when it
        // reads a null entity.
        CollaborativeRecommendEntity entity = (CollaborativeRecommendEntity) o;
        RelationPresenter.showRecommendEntity(this.presenter, entity);
    }
}
