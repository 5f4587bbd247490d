/*
 * Rx success callback that forwards each emitted WeakDealV2 to WeakDealModel.onDealLoaded, which
 * stores it as the model's data.
 */
package com.meituan.android.travel.dealdetail.weak.net;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WeakDealSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakDealModel model;

    public WeakDealSuccessAction(WeakDealModel weakDealModel) {
        this.model = weakDealModel;
    }

    /**
     * Factory that WeakDealModel.onLoad uses as the subscribe success handler. Unless PatchProxy
     * redirects the call, it returns a new action bound to the given model.
     */
    public static Action1 create(WeakDealModel weakDealModel) {
        return PatchProxy.isSupport(new Object[]{weakDealModel}, null, changeQuickRedirect, true, "81acb3e6b9e05ea2bd51b30ee1c8bfb1", 4611686018427387904L, new Class[]{WeakDealModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{weakDealModel}, null, changeQuickRedirect, true, "81acb3e6b9e05ea2bd51b30ee1c8bfb1", new Class[]{WeakDealModel.class}, Action1.class) : new WeakDealSuccessAction(weakDealModel);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4ebe126f11b9c9701cacd741e5867e76", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4ebe126f11b9c9701cacd741e5867e76", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emission is cast to WeakDealV2; an emission of any other type would throw
            // ClassCastException before the model's data is touched.
            WeakDealModel.onDealLoaded(this.model, (WeakDealV2) obj);
        }
    }
}
