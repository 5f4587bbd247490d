package com.meituan.android.travel.buy.hotelx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Reloads the order data on every emission. The emitted value itself is ignored.
 */
public final class TripPackageOrderCreateActivity$3 implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageOrderCreateActivity activity;

    public TripPackageOrderCreateActivity$3(TripPackageOrderCreateActivity tripPackageOrderCreateActivity) {
        this.activity = tripPackageOrderCreateActivity;
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "03ac3a0fe9a0a4b572d76c0c01ace030", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "03ac3a0fe9a0a4b572d76c0c01ace030", new Class[]{Object.class}, Void.TYPE);
        } else {
            TripPackageOrderCreateActivity.refreshOrderData(activity);
        }
    }
}
