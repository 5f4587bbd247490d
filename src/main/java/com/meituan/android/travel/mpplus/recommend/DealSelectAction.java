/*
 * Rx action that RecommendPresenter subscribes under the MpplusRecommendEvent key; each emitted
 * MpplusDeal is forwarded, with the presenter and its block, to requestDealDetail, which starts
 * the recommendation request.
 */
package com.meituan.android.travel.mpplus.recommend;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;

public final class DealSelectAction implements rx.functions.Action1 {
    private final RecommendPresenter presenter;
    private final RipperBlock2 block;

    public DealSelectAction(RecommendPresenter presenter, RipperBlock2 block) {
        this.presenter = presenter;
        this.block = block;
    }

    @Override
    public final void call(Object o) {
        // The cast expects the subscription to deliver MpplusDeal; a null value passes through and
        // requestDealDetail ignores it.
        RecommendPresenter.requestDealDetail(presenter, block, (MpplusDeal) o);
    }

    public static rx.functions.Action1 create(RecommendPresenter presenter, RipperBlock2 block) {
        return new DealSelectAction(presenter, block);
    }
}
