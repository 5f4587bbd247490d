/*
 * Adapts an RxJava success callback to the pay activity: call casts each emitted object to
 * OrderResult and hands it, with the captured activity, to
 * TripPackageOrderPayActivity.handleOrderResult. The activity's onCreate builds one through create
 * and passes it as the success action of its subscription to
 * TripPackageOrderApi.fetchOrderPayInfo.
 */
package com.meituan.android.travel.hoteltrip.ordercreate;

import com.meituan.android.travel.hoteltrip.ordercreate.retrofit.OrderResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PayResultAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; each call forwards to this same activity instance.
     */
    private final TripPackageOrderPayActivity activity;

    public PayResultAction(TripPackageOrderPayActivity tripPackageOrderPayActivity) {
        this.activity = tripPackageOrderPayActivity;
    }

    /**
     * When PatchProxy accepts the call, the redirected Action1 is returned instead of a new
     * instance.
     */
    public static Action1 create(TripPackageOrderPayActivity tripPackageOrderPayActivity) {
        return PatchProxy.isSupport(new Object[]{tripPackageOrderPayActivity}, null, changeQuickRedirect, true, "72196d801c104fc62f4517d19bccbd6c", 4611686018427387904L, new Class[]{TripPackageOrderPayActivity.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{tripPackageOrderPayActivity}, null, changeQuickRedirect, true, "72196d801c104fc62f4517d19bccbd6c", new Class[]{TripPackageOrderPayActivity.class}, Action1.class) : new PayResultAction(tripPackageOrderPayActivity);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f697cc56ad8f25ba3c15eaca464fc165", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f697cc56ad8f25ba3c15eaca464fc165", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast matches the Observable<OrderResult> it subscribes to; a null value is
            // passed on as is and handled by handleOrderResult.
            TripPackageOrderPayActivity.handleOrderResult(this.activity, (OrderResult) obj);
        }
    }
}
