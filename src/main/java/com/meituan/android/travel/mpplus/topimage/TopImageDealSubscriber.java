/*
 * Connects the presenter's subscription to deal data. Each value delivered to call is cast to
 * MpplusDeal and passed, together with the presenter captured at creation, to
 * TopImagePresenter.bindDeal.
 */
package com.meituan.android.travel.mpplus.topimage;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TopImageDealSubscriber implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TopImagePresenter presenter;

    public TopImageDealSubscriber(final TopImagePresenter presenter) {

        this.presenter = presenter;
    }

    /**
     * Factory used by TopImagePresenter.setBlock; when the hook applies, the Action1 comes from
     * PatchProxy instead of this constructor.
     */
    public static Action1 create(final TopImagePresenter presenter) {
        return (Action1) (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "adb2a1f3c70345c1ab6d2c3ffeff5ee2", 4611686018427387904L, new Class[]{TopImagePresenter.class}, Action1.class) ? PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "adb2a1f3c70345c1ab6d2c3ffeff5ee2", new Class[]{TopImagePresenter.class}, Action1.class) : new TopImageDealSubscriber(presenter));
    }

    @Override
    public final void call(final Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "5d66d037923a2468f9cec35dc0015385", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "5d66d037923a2468f9cec35dc0015385", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Values must be MpplusDeal or null; any other type throws ClassCastException here,
            // while null reaches bindDeal, which ignores it.
            TopImagePresenter.bindDeal(presenter, (MpplusDeal)object);
        }
    }

}
