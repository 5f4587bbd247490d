/*
 * Adapts the RxJava Action1 callback to DealInfoPresenter: create binds a subscriber to one
 * presenter, and call casts each emitted object to MpplusDeal and forwards it to
 * DealInfoPresenter.pushDeal.
 */
package com.meituan.android.travel.mpplus.dealinfo;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealInfoSubscriber implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DealInfoPresenter presenter;

    public DealInfoSubscriber(DealInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new instance on each call unless PatchProxy dispatches the factory elsewhere.
     */
    public static rx.functions.Action1 create(DealInfoPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "640c958d8f3dcf8b8cf03c6a328e46c2", 4611686018427387904L, new Class[]{DealInfoPresenter.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "640c958d8f3dcf8b8cf03c6a328e46c2", new Class[]{DealInfoPresenter.class}, rx.functions.Action1.class) : new DealInfoSubscriber(presenter);
    }

    @Override
    public final void call(final Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "7000971a52e5614a4ecc335c3366073c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "7000971a52e5614a4ecc335c3366073c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A null passes the cast and is then dropped by pushDeal; any object that is not an
        // MpplusDeal throws ClassCastException here.
        DealInfoPresenter.pushDeal(presenter, (MpplusDeal) o);
    }
}
