/*
 * Click listener bound to one recommended deal row; a tap hands the stored view and deal to
 * RecommendView.openDeal, which opens that deal's detail screen.
 */
package com.meituan.android.travel.mpplus.recommend;

import android.view.View;

import com.sankuai.meituan.model.dao.Deal;

public final class DealClickListener implements View.OnClickListener {
    private final RecommendView recommendView;
    private final Deal deal;

    public DealClickListener(RecommendView recommendView, Deal deal) {
        this.recommendView = recommendView;
        this.deal = deal;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is passed along, but openDeal uses only the RecommendView, for its
        // context.
        RecommendView.openDeal(recommendView, deal, v);
    }

    public static View.OnClickListener create(RecommendView recommendView, Deal deal) {
        return new DealClickListener(recommendView, deal);
    }
}
