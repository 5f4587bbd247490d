/*
 * Bridges one event key to the presenter: PromotionPresenter.setBlock subscribes an instance under
 * the literal key "lastPromotionKey". Each String value is passed to setLastPromotionKey, which
 * stores it as the model's expectedKey and sets loading.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LastPromotionKeyHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose model receives each key; it is fixed at construction.
     */
    private final PromotionPresenter presenter;

    public LastPromotionKeyHandler(PromotionPresenter presenter2) {
        this.presenter = presenter2;
    }

    public static Action1 create(PromotionPresenter presenter2) {
        // Factory used by setBlock; without a PatchProxy patch it just wraps the presenter in a
        // new handler.
        return PatchProxy.isSupport(new Object[]{presenter2}, null, changeQuickRedirect, true, "1b11b81e23d4fe5066bd24460161329e", 4611686018427387904L, new Class[]{PromotionPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter2}, null, changeQuickRedirect, true, "1b11b81e23d4fe5066bd24460161329e", new Class[]{PromotionPresenter.class}, Action1.class) : new LastPromotionKeyHandler(presenter2);
    }

    // implements rx.functions.Action1
    public final void call(Object data) {
        // If PatchProxy reports a patch for call, accessDispatch replaces the forwarding below.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "955d59b30578129bc67abe5a00350ace", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "955d59b30578129bc67abe5a00350ace", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast matches the String.class subscription; a null value passes through and is
            // stored as a null expectedKey.
            PromotionPresenter.setLastPromotionKey(this.presenter, (String) data);
        }
    }
}
