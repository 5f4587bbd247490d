/*
 * Implements the RxJava Action1 that CustomerServicePresenter.setBlock registers for deals. Each
 * emitted object is cast to MpplusDeal and passed, together with the stored presenter, to
 * CustomerServicePresenter.setDeal. create builds the instance unless PatchProxy supplies a
 * patched one.
 */
package com.meituan.android.travel.mpplus.customerservice;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Subscriber method for model 'MpplusDeal'.
 */
public final class DealSubscriber implements Action1 {
    /**
     * Subscriber method for model 'MpplusDeal'.
     *
     * @param presenter the presenter
     * @return the Subscriber
     */
    public static Action1 create(CustomerServicePresenter presenter) {

        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "ef73e9c9dccc27538d29d7a7c875439d", 4611686018427387904L, new Class[]{CustomerServicePresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "ef73e9c9dccc27538d29d7a7c875439d", new Class[]{CustomerServicePresenter.class}, Action1.class);
        } else {
            return new DealSubscriber(presenter);
        }
    }

    public DealSubscriber(CustomerServicePresenter presenter) {
        // Keeps the presenter so the static setDeal knows which instance to update.
        this.presenter = presenter;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private final CustomerServicePresenter presenter;

    @Override
    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "2555ec9aa2e9d4c5c2fdfbdccaded86f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "2555ec9aa2e9d4c5c2fdfbdccaded86f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Action1 is used raw and receives Object, so a value that is not an MpplusDeal throws
            // ClassCastException here. A null passes the cast, and setDeal then ignores it.
            CustomerServicePresenter.setDeal(this.presenter, (MpplusDeal) object);
        }
    }
}
