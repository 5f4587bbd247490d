/*
 * Bridges one event key to the presenter: PromotionPresenter.setBlock subscribes an instance to
 * the Integer published under GroupTourBaseEvent's key. Each value is forwarded to
 * setFirstPromotionId, which stores it as the model's adultCount and sets loading.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FirstPromotionIdHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose model receives each value; it is fixed at construction.
     */
    private final PromotionPresenter presenter;

    public FirstPromotionIdHandler(PromotionPresenter presenter2) {
        this.presenter = presenter2;
    }

    /**
     * Factory used by PromotionPresenter.setBlock; unless a PatchProxy patch answers for this
     * method, it just wraps the given presenter in a new handler.
     */
    public static Action1 create(PromotionPresenter presenter2) {
        return PatchProxy.isSupport(new Object[]{presenter2}, null, changeQuickRedirect, true, "dc63c11e4d2844295427a5c235b54179", 4611686018427387904L, new Class[]{PromotionPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter2}, null, changeQuickRedirect, true, "dc63c11e4d2844295427a5c235b54179", new Class[]{PromotionPresenter.class}, Action1.class) : new FirstPromotionIdHandler(presenter2);
    }

    // implements rx.functions.Action1
    public final void call(Object data) {
        // If PatchProxy reports a patch for call, accessDispatch runs instead of the forwarding
        // below.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "96605bfde5abd1b8291d0570bbcdaa16", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "96605bfde5abd1b8291d0570bbcdaa16", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast matches the Integer.class given at subscription; a value of any other type
            // would throw ClassCastException.
            PromotionPresenter.setFirstPromotionId(this.presenter, (Integer) data);
        }
    }
}
