/*
 * Error callback for the pre-sale chat request: ConsultModel.loadPreSaleChat passes it to
 * subscribe as the error action. Each error it receives goes to ConsultModel.handleError for the
 * model given at creation.
 */
package com.meituan.android.travel.poidetail.blocks.consult;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ConsultErrorHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConsultModel model;

    public ConsultErrorHandler(ConsultModel consultModel) {
        this.model = consultModel;
    }

    public static Action1 create(ConsultModel consultModel) {
        return PatchProxy.isSupport(new Object[]{consultModel}, null, changeQuickRedirect, true, "0a9deced7812e9afe562ac4e2c0a8f0a", 4611686018427387904L, new Class[]{ConsultModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{consultModel}, null, changeQuickRedirect, true, "0a9deced7812e9afe562ac4e2c0a8f0a", new Class[]{ConsultModel.class}, Action1.class) : new ConsultErrorHandler(consultModel);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0104926bd7a5875d5b08d79e023bac78", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0104926bd7a5875d5b08d79e023bac78", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The raw Action1 hands over an Object; the cast to Throwable holds because the shown
            // code subscribes this handler only as an error action.
            ConsultModel.handleError(this.model, (Throwable) obj);
        }
    }
}
