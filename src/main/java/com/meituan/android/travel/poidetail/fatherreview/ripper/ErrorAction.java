/*
 * Error callback passed as the second argument of subscribe in FatherReviewModel.loadData: it
 * casts the delivered object to Throwable and lets FatherReviewModel.deliverError clear the
 * model's data.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FatherReviewModel model;

    public ErrorAction(FatherReviewModel fatherReviewModel) {
        this.model = fatherReviewModel;
    }

    /**
     * A new action is built per load unless PatchProxy redirects the call.
     */
    public static Action1 create(FatherReviewModel fatherReviewModel) {
        return PatchProxy.isSupport(new Object[]{fatherReviewModel}, null, changeQuickRedirect, true, "2e01543d3fc226a3b0651dd303383412", 4611686018427387904L, new Class[]{FatherReviewModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{fatherReviewModel}, null, changeQuickRedirect, true, "2e01543d3fc226a3b0651dd303383412", new Class[]{FatherReviewModel.class}, Action1.class) : new ErrorAction(fatherReviewModel);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "276430064b1a435dde83b764f3efed5a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "276430064b1a435dde83b764f3efed5a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The Throwable is not kept; deliverError only publishes null data, so listeners see the
        // same outcome as for a missing poiId.
        FatherReviewModel.deliverError(this.model, (Throwable) obj);
    }
}
