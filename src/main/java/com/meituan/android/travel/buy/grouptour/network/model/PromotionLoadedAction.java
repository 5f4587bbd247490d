/*
 * Rx success callback bound to one TourPromotionModel. It passes each promotion response to
 * TourPromotionModel.onPromotionLoaded, which stores it with setData. Because PromotionErrorMapper
 * sits upstream, the value may be null after a failed query.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PromotionLoadedAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model that receives the response. It is fixed at construction.
     */
    private final TourPromotionModel promotionModel;

    public PromotionLoadedAction(TourPromotionModel model) {
        this.promotionModel = model;
    }

    /**
     * Factory used by TourPromotionModel.loadData to build the success callback for that model.
     */
    public static Action1 create(TourPromotionModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "c5fe84ee17179b0cd4f2cd00ee9e2940", 4611686018427387904L, new Class[]{TourPromotionModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "c5fe84ee17179b0cd4f2cd00ee9e2940", new Class[]{TourPromotionModel.class}, Action1.class);
        }
        return new PromotionLoadedAction(model);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f2a429c2300dddbdcbc30166e5886f5d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f2a429c2300dddbdcbc30166e5886f5d", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The Object is cast to the promotion response type. A null passes the cast and is
            // stored as null.
            TourPromotionModel.onPromotionLoaded(this.promotionModel, (TravelGroupTourBuyOrderPromotionResponseData) obj);
        }
    }
}
