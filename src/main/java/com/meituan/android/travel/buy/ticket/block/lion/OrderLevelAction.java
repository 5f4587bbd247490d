/*
 * Adapts an OrderLevelPresenter to an RxJava Action1 so it can be passed to subscribeType. Each
 * emitted value is cast to PrimaryZipResponseData and handed, together with the stored presenter,
 * to the static OrderLevelPresenter.fillOrderLevels.
 */
package com.meituan.android.travel.buy.ticket.block.lion;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderLevelAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderLevelPresenter presenter;

    public OrderLevelAction(OrderLevelPresenter orderLevelPresenter) {
        this.presenter = orderLevelPresenter;
    }

    /**
     * Factory used by OrderLevelPresenter.setBlock; it returns a new wrapper on each call unless a
     * patch supplies one.
     */
    public static Action1 create(OrderLevelPresenter orderLevelPresenter) {
        return PatchProxy.isSupport(new Object[]{orderLevelPresenter}, null, changeQuickRedirect, true, "37d0dd7ae77e9cfd8648aac5f9e0c1bf", 4611686018427387904L, new Class[]{OrderLevelPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{orderLevelPresenter}, null, changeQuickRedirect, true, "37d0dd7ae77e9cfd8648aac5f9e0c1bf", new Class[]{OrderLevelPresenter.class}, Action1.class) : new OrderLevelAction(orderLevelPresenter);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f47e46e0024767bc3b1517cfb6697f81", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f47e46e0024767bc3b1517cfb6697f81", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The unchecked cast relies on the subscription being registered for
            // PrimaryZipResponseData only; a value of any other type would throw
            // ClassCastException here.
            OrderLevelPresenter.fillOrderLevels(this.presenter, (PrimaryZipResponseData) obj);
        }
    }
}
