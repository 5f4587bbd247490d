/*
 * Adapts the price-stock subscription to AdultCountPresenter. It is an untyped Action1 that holds
 * one presenter and hands each emitted value to the static onPriceStockChanged.
 */
package com.meituan.android.travel.buy.grouptour.block.count.adultcount;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceStocksCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter that receives every value. It is fixed at construction.
     */
    private final AdultCountPresenter presenter;

    public PriceStocksCallback(AdultCountPresenter adultCountPresenter) {
        this.presenter = adultCountPresenter;
    }

    /**
     * Factory used by setBlock. It returns a new callback on each call, unless a registered patch
     * supplies one.
     */
    public static Action1 create(AdultCountPresenter adultCountPresenter) {
        return PatchProxy.isSupport(new Object[]{adultCountPresenter}, null, changeQuickRedirect, true, "f92b7fee671bfe566dfd944c76ee2ead", 4611686018427387904L, new Class[]{AdultCountPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{adultCountPresenter}, null, changeQuickRedirect, true, "f92b7fee671bfe566dfd944c76ee2ead", new Class[]{AdultCountPresenter.class}, Action1.class) : new PriceStocksCallback(adultCountPresenter);
    }

    /**
     * Casts the raw value to PriceStocksBean, so a value of another type throws
     * ClassCastException. A null value passes the cast and reaches onPriceStockChanged.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f456b40a81950d74829ea3b2235dc5d6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f456b40a81950d74829ea3b2235dc5d6", new Class[]{Object.class}, Void.TYPE);
        } else {
            AdultCountPresenter.onPriceStockChanged(this.presenter, (GroupTourPriceStockBean.PriceStocksBean) obj);
        }
    }
}
