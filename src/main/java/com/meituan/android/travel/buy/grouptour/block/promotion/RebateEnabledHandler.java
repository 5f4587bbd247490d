/*
 * Bridges a Boolean flag to the presenter: setBlock subscribes an instance under
 * GroupTourUpdateEvent's key. Each value is passed to setRebateEnabled, which stores it as the
 * model's allowFullDiscount and sets loading.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RebateEnabledHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose model receives each flag; it is fixed at construction.
     */
    private final PromotionPresenter presenter;

    public RebateEnabledHandler(PromotionPresenter presenter2) {
        this.presenter = presenter2;
    }

    public static Action1 create(PromotionPresenter presenter2) {
        // Factory used by setBlock; unless a PatchProxy patch answers, it returns a new handler
        // bound to the presenter.
        return PatchProxy.isSupport(new Object[]{presenter2}, null, changeQuickRedirect, true, "375578a1395c1e11ba6da8497449c669", 4611686018427387904L, new Class[]{PromotionPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter2}, null, changeQuickRedirect, true, "375578a1395c1e11ba6da8497449c669", new Class[]{PromotionPresenter.class}, Action1.class) : new RebateEnabledHandler(presenter2);
    }

    // implements rx.functions.Action1
    public final void call(Object data) {
        // If PatchProxy reports a patch for call, accessDispatch replaces the forwarding below.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "061da671aae8d250c44d73de4f68cfa2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "061da671aae8d250c44d73de4f68cfa2", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast matches the Boolean.class subscription; a value of another type would throw
            // ClassCastException before the model is touched.
            PromotionPresenter.setRebateEnabled(this.presenter, (Boolean) data);
        }
    }
}
