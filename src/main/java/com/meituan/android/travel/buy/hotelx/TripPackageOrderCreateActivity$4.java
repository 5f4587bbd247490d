package com.meituan.android.travel.buy.hotelx;

import com.meituan.android.travel.buy.hotelx.model.bean.HotelXOrderResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Receives the order creation result. It closes the progress dialog before handing the result,
 * unchanged, to the activity.
 */
public final class TripPackageOrderCreateActivity$4 implements Action1<HotelXOrderResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageOrderCreateActivity activity;

    public TripPackageOrderCreateActivity$4(TripPackageOrderCreateActivity tripPackageOrderCreateActivity) {
        this.activity = tripPackageOrderCreateActivity;
    }

    @Override
    public final void call(HotelXOrderResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "8d6f6acb8205c6a887f74769971b137f", 4611686018427387904L, new Class[]{HotelXOrderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "8d6f6acb8205c6a887f74769971b137f", new Class[]{HotelXOrderResult.class}, Void.TYPE);
        } else {
            TripPackageOrderCreateActivity.getProgressDialog(this.activity).dismissProgress();
            TripPackageOrderCreateActivity.handleOrderResult(this.activity, result);
        }
    }
}
