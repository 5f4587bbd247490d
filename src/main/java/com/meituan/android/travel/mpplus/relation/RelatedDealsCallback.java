/*
 * Bridges the MpplusRecommendEvent subscription to a new recommendation request.
 * RelationPresenter.setBlock creates one instance with itself and its block. Each delivered
 * MpplusDeal is passed, together with that block, to RelationPresenter.requestRelatedDeals. The
 * block is captured at subscription time, so every request posted later uses the same block.
 */
package com.meituan.android.travel.mpplus.relation;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RelatedDealsCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RelationPresenter presenter;
    /**
     * Block given to setBlock; it is passed on unchanged to each RelatedDealsRequest.
     */
    private final RipperBlock2 block;

    public RelatedDealsCallback(RelationPresenter presenter, RipperBlock2 block) {
        this.presenter = presenter;
        this.block = block;
    }

    public static Action1 create(RelationPresenter presenter, RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{presenter, block}, null, changeQuickRedirect, true, "f68f79730d6ecd45c651d60adf852ba6", 4611686018427387904L, new Class[]{RelationPresenter.class, RipperBlock2.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter, block}, null, changeQuickRedirect, true, "f68f79730d6ecd45c651d60adf852ba6", new Class[]{RelationPresenter.class, RipperBlock2.class}, Action1.class);
        }
        return new RelatedDealsCallback(presenter, block);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "329c716254af00ebce444366ce6a0357", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "329c716254af00ebce444366ce6a0357", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value that is not an MpplusDeal fails this cast. A null deal gets through, and
        // requestRelatedDeals then does nothing.
        MpplusDeal deal = (MpplusDeal) o;
        RelationPresenter.requestRelatedDeals(this.presenter, this.block, deal);
    }
}
