/*
 * Adapts BestSellBlockPresenter.showDeals to the RxJava Action1 callback that setBlock subscribes
 * to the ExplosiveDeal key. Each call casts its argument to ExplosiveDeal and passes it with the
 * stored presenter, so a value of another type fails the cast.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import com.meituan.android.travel.homepage.bean.ExplosiveDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealSelectAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BestSellBlockPresenter presenter;

    /**
     * Factory used by setBlock; unless a redirect returns its own Action1, each call builds a new
     * instance.
     */
    public static Action1 create(BestSellBlockPresenter bestSellBlockPresenter) {
        if (PatchProxy.isSupport(new Object[]{bestSellBlockPresenter}, null, changeQuickRedirect, true, "5b4bb1bdc40b00d96f729d8f8782cbfe", 4611686018427387904L, new Class[]{BestSellBlockPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{bestSellBlockPresenter}, null, changeQuickRedirect, true, "5b4bb1bdc40b00d96f729d8f8782cbfe", new Class[]{BestSellBlockPresenter.class}, Action1.class);
        }
        return new DealSelectAction(bestSellBlockPresenter);
    }

    public DealSelectAction(BestSellBlockPresenter bestSellBlockPresenter) {
        this.presenter = bestSellBlockPresenter;
    }

    /**
     * A null value reaches showDeals, which ignores it.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "113c24591b999f83d01b25a8ed0ad219", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "113c24591b999f83d01b25a8ed0ad219", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        BestSellBlockPresenter.showDeals(this.presenter, (ExplosiveDeal) obj);
    }
}
