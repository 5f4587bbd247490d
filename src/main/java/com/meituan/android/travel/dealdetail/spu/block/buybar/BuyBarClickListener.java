/*
 * Click listener for the buy bar's order button. It captures the view, the page arguments and the
 * deal's response data at the moment the bar is drawn. onClick passes all three, plus the clicked
 * view, to BuyBarView.onBuyClicked, which records the click and asks the presenter to publish the
 * selected deal.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar;

import android.view.View;

import com.meituan.android.travel.dealdetail.spu.SpuArgs;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyBarClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BuyBarView barView;
    /**
     * Holds the response data of the deal shown when this listener was made. A later deal gets its
     * own listener, because the view sets a new one on each successful render.
     */
    private final SPUFilterDealBean.ResponseData responseData;
    private final SpuArgs spuArgs;

    public BuyBarClickListener(BuyBarView buyBarView, SpuArgs spuArgs, SPUFilterDealBean.ResponseData responseData) {
        this.barView = buyBarView;
        this.spuArgs = spuArgs;
        this.responseData = responseData;
    }

    /**
     * The view uses this factory. Unless a redirect intervenes, it returns a new listener holding
     * the three arguments as given.
     */
    public static View.OnClickListener create(BuyBarView buyBarView, SpuArgs spuArgs, SPUFilterDealBean.ResponseData responseData) {
        return PatchProxy.isSupport(new Object[]{buyBarView, spuArgs, responseData}, null, changeQuickRedirect, true, "f021caa4952b1441ddcd67082f999b5e", 4611686018427387904L, new Class[]{BuyBarView.class, SpuArgs.class, SPUFilterDealBean.ResponseData.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{buyBarView, spuArgs, responseData}, null, changeQuickRedirect, true, "f021caa4952b1441ddcd67082f999b5e", new Class[]{BuyBarView.class, SpuArgs.class, SPUFilterDealBean.ResponseData.class}, View.OnClickListener.class) : new BuyBarClickListener(buyBarView, spuArgs, responseData);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f5d34a74de25ec4737bbbd4d5b56e73b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f5d34a74de25ec4737bbbd4d5b56e73b", new Class[]{View.class}, Void.TYPE);
        } else {
            // The handler is static and takes the bar view explicitly because it reads that view's
            // order button and presenter.
            BuyBarView.onBuyClicked(this.barView, this.spuArgs, this.responseData, view);
        }
    }
}
