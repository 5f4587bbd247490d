/*
 * Bridges one event key to the presenter: setBlock subscribes an instance to the Integer published
 * under GroupTourRefreshEvent's key. Each value is forwarded to setSecondPromotionId, which stores
 * it as the model's childCount and sets loading.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SecondPromotionIdHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose model receives each value; it is fixed at construction.
     */
    private final PromotionPresenter presenter;

    public SecondPromotionIdHandler(PromotionPresenter presenter2) {
        this.presenter = presenter2;
    }

    public static Action1 create(PromotionPresenter presenter2) {
        // Factory used by setBlock; without a PatchProxy patch it just wraps the given presenter
        // in a new handler.
        return PatchProxy.isSupport(new Object[]{presenter2}, null, changeQuickRedirect, true, "0bb0850ab2cf7b052299852403adcac1", 4611686018427387904L, new Class[]{PromotionPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter2}, null, changeQuickRedirect, true, "0bb0850ab2cf7b052299852403adcac1", new Class[]{PromotionPresenter.class}, Action1.class) : new SecondPromotionIdHandler(presenter2);
    }

    // implements rx.functions.Action1
    public final void call(Object data) {
        // If PatchProxy reports a patch for call, accessDispatch runs instead of the forwarding.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c8e029696f7b904a9340c074b82c2820", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c8e029696f7b904a9340c074b82c2820", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast matches the Integer.class given at subscription; any other type would throw
            // ClassCastException.
            PromotionPresenter.setSecondPromotionId(this.presenter, (Integer) data);
        }
    }
}
