/*
 * Adapts a GroupTourOrderInfoModel into an RxJava error callback: when called with a Throwable it
 * passes the model and the error to GroupTourOrderInfoModel.onLoadError, which stores null as the
 * order result.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorHandlerAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupTourOrderInfoModel model;

    public ErrorHandlerAction(GroupTourOrderInfoModel model) {
        this.model = model;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // If PatchProxy reports a redirect for this method, the call goes through accessDispatch
        // and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3ee79cbbe5af74b330337737cdfefb86", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3ee79cbbe5af74b330337737cdfefb86", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The argument is cast to Throwable, so passing anything else fails with
            // ClassCastException.
            GroupTourOrderInfoModel.onLoadError(this.model, (Throwable) obj);
        }
    }

    /**
     * Unless redirected, builds a new action bound to the given model on each call; loadData
     * passes it to subscribe as the error callback.
     */
    public static Action1 create(GroupTourOrderInfoModel model) {
        return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "5f27c1bd7f2388129fea2c0e3cb8bbd8", 4611686018427387904L, new Class[]{GroupTourOrderInfoModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "5f27c1bd7f2388129fea2c0e3cb8bbd8", new Class[]{GroupTourOrderInfoModel.class}, Action1.class) : new ErrorHandlerAction(model);
    }
}
