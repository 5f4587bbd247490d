/*
 * Bridges the promotion response to the presenter: setBlock subscribes an instance under
 * GroupTourEventRegistry's key. Each TravelGroupTourBuyOrderPromotionResponseData is handed to
 * applyPromotionData, which stores it in the model and copies its promotion names into the shared
 * order core data.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PromotionDataHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter that applyPromotionData updates; it is fixed at construction.
     */
    private final PromotionPresenter presenter;

    public PromotionDataHandler(PromotionPresenter presenter2) {
        this.presenter = presenter2;
    }

    public static Action1 create(PromotionPresenter presenter2) {
        // Factory used by setBlock; without a PatchProxy patch it returns a new handler wrapping
        // the presenter.
        return PatchProxy.isSupport(new Object[]{presenter2}, null, changeQuickRedirect, true, "ada0ebf666f3d51af8605552ce2effda", 4611686018427387904L, new Class[]{PromotionPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter2}, null, changeQuickRedirect, true, "ada0ebf666f3d51af8605552ce2effda", new Class[]{PromotionPresenter.class}, Action1.class) : new PromotionDataHandler(presenter2);
    }

    // implements rx.functions.Action1
    public final void call(Object data) {
        // A PatchProxy patch for call takes over here, and the forwarding is skipped.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "91b14933ee6e29761c3a3b23792ee2bf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "91b14933ee6e29761c3a3b23792ee2bf", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Unlike the price-stock path, a null response still reaches the model:
            // applyPromotionData stores it and sets loading, and skips only the name copy.
            PromotionPresenter.applyPromotionData(this.presenter, (TravelGroupTourBuyOrderPromotionResponseData) data);
        }
    }
}
