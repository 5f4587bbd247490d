/*
 * Bridges the price-stock key to the presenter: setBlock subscribes an instance under
 * GroupTourEventUtil's key. Each PriceStocksBean is passed to applyPriceStock, which copies its
 * date, prices, capacity and rules into the model and then posts three follow-up events.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceStockHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter that applyPriceStock updates; it is fixed at construction.
     */
    private final PromotionPresenter presenter;

    public PriceStockHandler(PromotionPresenter presenter2) {
        this.presenter = presenter2;
    }

    public static Action1 create(PromotionPresenter presenter2) {
        // Factory used by setBlock; unless a PatchProxy patch answers, it returns a new handler
        // bound to the presenter.
        return PatchProxy.isSupport(new Object[]{presenter2}, null, changeQuickRedirect, true, "9119bb718747c806423791604bb8cb2e", 4611686018427387904L, new Class[]{PromotionPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter2}, null, changeQuickRedirect, true, "9119bb718747c806423791604bb8cb2e", new Class[]{PromotionPresenter.class}, Action1.class) : new PriceStockHandler(presenter2);
    }

    // implements rx.functions.Action1
    public final void call(Object data) {
        // When PatchProxy has a patch for call, accessDispatch runs in place of the forwarding.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c51b7806e99515e1a208068ec2adc04e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c51b7806e99515e1a208068ec2adc04e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Null is forwarded as it is; applyPriceStock returns early on null, so a null value
            // changes nothing.
            PromotionPresenter.applyPriceStock(this.presenter, (GroupTourPriceStockBean.PriceStocksBean) data);
        }
    }
}
