/*
 * Bridges a keyed event subscription to ChildCountPresenter.applyPriceStocks: create builds a
 * handler bound to one presenter, and each call casts its payload to PriceStocksBean and applies
 * it to that presenter.
 */
package com.meituan.android.travel.buy.grouptour.block.count.childcount;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PriceStocksHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; every call goes to this presenter.
     */
    private final ChildCountPresenter presenter;

    public PriceStocksHandler(ChildCountPresenter childCountPresenter) {
        this.presenter = childCountPresenter;
    }

    public static Action1 create(ChildCountPresenter childCountPresenter) {
        if (PatchProxy.isSupport(new Object[]{childCountPresenter}, null, changeQuickRedirect, true, "900c554fef5b6363140cfe69c9d56fa9", 4611686018427387904L, new Class[]{ChildCountPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{childCountPresenter}, null, changeQuickRedirect, true, "900c554fef5b6363140cfe69c9d56fa9", new Class[]{ChildCountPresenter.class}, Action1.class);
        }
        return new PriceStocksHandler(childCountPresenter);
    }

    /**
     * The payload is cast without a type check, so only PriceStocksBean values or null may arrive.
     * ChildCountPresenter subscribes this handler with PriceStocksBean as the payload type, and a
     * null passes straight through to applyPriceStocks.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c8540bdd795ff85c556045cfec085a54", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c8540bdd795ff85c556045cfec085a54", new Class[]{Object.class}, Void.TYPE);
        } else {
            ChildCountPresenter.applyPriceStocks(this.presenter, (GroupTourPriceStockBean.PriceStocksBean) obj);
        }
    }
}
