/*
 * Adapts a BuyBarPresenter to the Action1 callback that the WeakDealV2 subscription expects,
 * passing each delivered deal to BuyBarPresenter.updateDeal.
 */
package com.meituan.android.travel.dealdetail.weak.block.buybarv2;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealUpdateAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose model each call updates.
     */
    private final BuyBarPresenter presenter;

    public DealUpdateAction(BuyBarPresenter presenter2) {
        this.presenter = presenter2;
    }

    /**
     * Factory used by BuyBarPresenter.setBlock; each call returns a new instance.
     */
    public static Action1 forPresenter(BuyBarPresenter presenter2) {
        if (PatchProxy.isSupport(new Object[]{presenter2}, null, changeQuickRedirect, true, "84046ffa1fea762774c653b0219129a1", 4611686018427387904L, new Class[]{BuyBarPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter2}, null, changeQuickRedirect, true, "84046ffa1fea762774c653b0219129a1", new Class[]{BuyBarPresenter.class}, Action1.class);
        }
        return new DealUpdateAction(presenter2);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "10ac2c4d83f505126448b29ae14ccad7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "10ac2c4d83f505126448b29ae14ccad7", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The raw Action1 receives an Object, so the value is cast here. Anything other than a
        // WeakDealV2 or null throws ClassCastException. A null value reaches updateDeal, which
        // then does nothing.
        BuyBarPresenter.updateDeal(this.presenter, (WeakDealV2) obj);
    }
}
