/*
 * Rx error callback bound to one TourPromotionModel. It forwards the Throwable to
 * TourPromotionModel.onPromotionError, which drops the error and sets the model's data to null.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PromotionErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model whose data is cleared. It is fixed at construction.
     */
    private final TourPromotionModel promotionModel;

    public PromotionErrorAction(TourPromotionModel model) {
        this.promotionModel = model;
    }

    /**
     * Factory used by TourPromotionModel.loadData to build the error callback for that model. It
     * returns a new action on each call unless a patch supplies one.
     */
    public static Action1 create(TourPromotionModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "c8a23ad6250b165d64c76fc217141f24", 4611686018427387904L, new Class[]{TourPromotionModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "c8a23ad6250b165d64c76fc217141f24", new Class[]{TourPromotionModel.class}, Action1.class);
        }
        return new PromotionErrorAction(model);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "553a9dca16540cd91ea86c422c30a432", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "553a9dca16540cd91ea86c422c30a432", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The argument is cast to Throwable, which is the type Rx passes to an error callback.
            TourPromotionModel.onPromotionError(this.promotionModel, (Throwable) obj);
        }
    }
}
