/*
 * Bridges the RxJava Action1 callback to GuaranteeInfoPresenter: create binds a new subscriber to
 * one presenter, and call hands each emitted object to pushGuaranteeInfo as an MpplusDeal.
 */
package com.meituan.android.travel.mpplus.guaranteeinfo;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuaranteeInfoSubscriber implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GuaranteeInfoPresenter presenter;

    public GuaranteeInfoSubscriber(GuaranteeInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(GuaranteeInfoPresenter presenter) {
        // Builds a new subscriber on each call unless PatchProxy dispatches the factory elsewhere.
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "2d409ac30daf814dc3dc056acf289f65", 4611686018427387904L, new Class[]{GuaranteeInfoPresenter.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "2d409ac30daf814dc3dc056acf289f65", new Class[]{GuaranteeInfoPresenter.class}, rx.functions.Action1.class) : new GuaranteeInfoSubscriber(presenter);
    }

    @Override
    public final void call(final Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "f1db6dd022cc8652eda33a3499785325", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "f1db6dd022cc8652eda33a3499785325", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast lets null through, and pushGuaranteeInfo then ignores it; a payload that is not
        // an MpplusDeal throws ClassCastException.
        GuaranteeInfoPresenter.pushGuaranteeInfo(presenter, (MpplusDeal) o);

    }
}
