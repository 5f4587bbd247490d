/*
 * Binds one recommended Deal and its TravelDealRecommendsBlock into a click handler. Tapping the
 * view calls TravelDealRecommendsBlock.onRecommendClick with that deal and the view. Instances
 * come from create, which, like onClick, first checks PatchProxy with changeQuickRedirect and
 * hands the call to PatchProxy.accessDispatch when a redirect is reported.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Deal;

public final class TravelDealRecommendsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TravelDealRecommendsBlock block;
    /**
     * Final and set once, so each listener stays tied to one deal. A view that later shows another
     * deal needs a new listener from create.
     */
    private final Deal deal;

    public TravelDealRecommendsClickListener(final TravelDealRecommendsBlock travelDealRecommendsBlock, final Deal deal) {
        this.block = travelDealRecommendsBlock;
        this.deal = deal;
    }

    public static View.OnClickListener create(final TravelDealRecommendsBlock travelDealRecommendsBlock, final Deal deal) {
        if (PatchProxy.isSupport(
                new Object[]{travelDealRecommendsBlock, deal}, null, changeQuickRedirect, true,
                "",
                4611686018427387904L, new Class[]{TravelDealRecommendsBlock.class, Deal.class},
                View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelDealRecommendsBlock, deal}, null, changeQuickRedirect, true,
                    "",
                    new Class[]{TravelDealRecommendsBlock.class, Deal.class}, View.OnClickListener.class);
        }
        return new TravelDealRecommendsClickListener(travelDealRecommendsBlock, deal);
    }

    @Override
    public final void onClick(final View view) {
        if (!PatchProxy.isSupport(
                new Object[]{view}, this, changeQuickRedirect, false,
                "",
                4611686018427387906L, new Class[]{View.class},
                Void.TYPE)) {
            // Nothing is checked here: a null deal captured at creation reaches onRecommendClick
            // as null.
            TravelDealRecommendsBlock.onRecommendClick(this.block, this.deal, view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                    "",
                    new Class[]{View.class}, Void.TYPE);
        }
    }
}
