/*
 * Adapts a BuyBarPresenter into an rx Action1 so that values delivered through the presenter's
 * event subscription reach BuyBarPresenter.bindDeal. Each call casts its argument to MpplusDeal,
 * so a non-null value of any other type throws ClassCastException.
 */
package com.meituan.android.travel.mpplus.buybar;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BuyBarDealAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final BuyBarPresenter presenter;

    public BuyBarDealAction(BuyBarPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used by BuyBarPresenter.setBlock; when a Robust patch is installed on
     * changeQuickRedirect, the patched code supplies the action instead.
     */
    public static Action1 of(BuyBarPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "c3c76c5cd69cec50ddc0338ffd836fc2", 4611686018427387904L, new Class[]{BuyBarPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "c3c76c5cd69cec50ddc0338ffd836fc2", new Class[]{BuyBarPresenter.class}, Action1.class);
        }
        return new BuyBarDealAction(presenter);
    }

    @Override
    public final void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "82484a7dc2d79ddd932603e11d3135a6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "82484a7dc2d79ddd932603e11d3135a6", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null value passes the cast and is then ignored by bindDeal.
            BuyBarPresenter.bindDeal(presenter, (MpplusDeal) value);
        }
    }
}
