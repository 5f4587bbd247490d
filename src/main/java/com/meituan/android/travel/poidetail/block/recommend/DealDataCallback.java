/*
 * Adapts the presenter's deal-loading step to an RxJava Action1. A RecommendDealBean delivered to
 * the subscriber is handed to RecommendPresenter.onDealLoaded, together with the presenter
 * captured when the callback was created.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealDataCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RecommendPresenter presenter;

    public DealDataCallback(RecommendPresenter recommendPresenter) {
        this.presenter = recommendPresenter;
    }

    /**
     * RecommendPresenter.setBlock uses this factory. Unless a handler is registered on
     * changeQuickRedirect, it just wraps the presenter in a new callback.
     */
    public static Action1 create(RecommendPresenter recommendPresenter) {
        return PatchProxy.isSupport(new Object[]{recommendPresenter}, null, changeQuickRedirect, true, "31169f0871d546c229139802ca269462", 4611686018427387904L, new Class[]{RecommendPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{recommendPresenter}, null, changeQuickRedirect, true, "31169f0871d546c229139802ca269462", new Class[]{RecommendPresenter.class}, Action1.class) : new DealDataCallback(recommendPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "84f27a75c1409bd1889c1bc10176b1b9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "84f27a75c1409bd1889c1bc10176b1b9", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on the setBlock subscription being keyed to RecommendDealBean. A
            // null value passes straight through and is handled in onDealLoaded.
            RecommendPresenter.onDealLoaded(this.presenter, (RecommendDealBean) obj);
        }
    }
}
