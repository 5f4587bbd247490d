/*
 * Adapts GuaranteeInfoPresenter to an RxJava Action1 so it can be subscribed to WeakDealV2 events.
 * Each call casts the emitted object to WeakDealV2 and forwards it to
 * GuaranteeInfoPresenter.showGuaranteeInfo.
 */
package com.meituan.android.travel.dealdetail.weak.block.guaranteeInfov2;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuaranteeInfoAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GuaranteeInfoPresenter presenter;

    public GuaranteeInfoAction(GuaranteeInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * GuaranteeInfoPresenter.setBlock uses this factory. It returns a new action bound to the
     * given presenter, unless a redirect registered on changeQuickRedirect supplies the result.
     */
    public static rx.functions.Action1 create(GuaranteeInfoPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "fe6e3aade9c034c4047b392de2f58832", 4611686018427387904L, new Class[]{GuaranteeInfoPresenter.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "fe6e3aade9c034c4047b392de2f58832", new Class[]{GuaranteeInfoPresenter.class}, rx.functions.Action1.class) : new GuaranteeInfoAction(presenter);
    }

    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "a1f58809029284d767134d0d0e6fbb58", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "a1f58809029284d767134d0d0e6fbb58", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null passes the cast unchanged, and showGuaranteeInfo then ignores it.
            GuaranteeInfoPresenter.showGuaranteeInfo(presenter, (WeakDealV2) object);
        }
    }
}
