/*
 * Rx error callback for the weak deal detail request that passes the Throwable to
 * WeakDealModel.onDealError, which sets the model's data to null.
 */
package com.meituan.android.travel.dealdetail.weak.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WeakDealErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakDealModel model;

    public WeakDealErrorAction(WeakDealModel weakDealModel) {
        this.model = weakDealModel;
    }

    /**
     * Factory that WeakDealModel.onLoad passes as the subscribe error handler. Unless PatchProxy
     * redirects the call, it returns a new action bound to the model.
     */
    public static Action1 create(WeakDealModel weakDealModel) {
        return PatchProxy.isSupport(new Object[]{weakDealModel}, null, changeQuickRedirect, true, "c17bc44c741be041d73405b7388028c3", 4611686018427387904L, new Class[]{WeakDealModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{weakDealModel}, null, changeQuickRedirect, true, "c17bc44c741be041d73405b7388028c3", new Class[]{WeakDealModel.class}, Action1.class) : new WeakDealErrorAction(weakDealModel);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bb09889ef529e04d6b74a04b17d58e10", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bb09889ef529e04d6b74a04b17d58e10", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The argument is cast to Throwable, as Rx delivers it to onError. onDealError ignores
            // the error value and only clears the data.
            WeakDealModel.onDealError(this.model, (Throwable) obj);
        }
    }
}
