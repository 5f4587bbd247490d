/*
 * Adapts ProviderSafeInfoPresenter to an RxJava Action1 for its WeakDealV2 subscription. Each
 * emitted object is cast to WeakDealV2 and passed to ProviderSafeInfoPresenter.updateDeal, which
 * stores it on the presenter.
 */
package com.meituan.android.travel.dealdetail.weak.block.providersafeinfo;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ProviderSafeInfoAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ProviderSafeInfoPresenter presenter;

    public ProviderSafeInfoAction(ProviderSafeInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * ProviderSafeInfoPresenter.setBlock calls this factory. It returns a new action bound to that
     * presenter, unless a redirect on changeQuickRedirect supplies the result.
     */
    public static Action1 create(ProviderSafeInfoPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "5cbdd518d973ad6264de7fea99f44e85", 4611686018427387904L, new Class[]{ProviderSafeInfoPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "5cbdd518d973ad6264de7fea99f44e85", new Class[]{ProviderSafeInfoPresenter.class}, Action1.class) : new ProviderSafeInfoAction(presenter);
    }

    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "e61e6022422d8a1f25152c15f063ce8d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "e61e6022422d8a1f25152c15f063ce8d", new Class[]{Object.class}, Void.TYPE);
        } else {
            // updateDeal is static and takes the presenter explicitly, which lets it write the
            // presenter's private deal fields on this action's behalf.
            ProviderSafeInfoPresenter.updateDeal(presenter, (WeakDealV2) object);
        }
    }
}
