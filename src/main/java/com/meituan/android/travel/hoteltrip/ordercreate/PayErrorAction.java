/*
 * Adapts an RxJava error callback to the pay activity: call casts the emitted object to Throwable
 * and hands it, with the captured activity, to TripPackageOrderPayActivity.handleOrderError. The
 * activity's onCreate builds one through create and passes it as the error action of its pay-info
 * subscription.
 */
package com.meituan.android.travel.hoteltrip.ordercreate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PayErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity is captured at construction and used unchanged on every call; it is referenced
     * for as long as the subscription keeps this action.
     */
    private final TripPackageOrderPayActivity activity;

    public PayErrorAction(TripPackageOrderPayActivity tripPackageOrderPayActivity) {
        this.activity = tripPackageOrderPayActivity;
    }

    /**
     * Returns the redirected result when PatchProxy accepts the call; otherwise it returns a new
     * action bound to the given activity.
     */
    public static Action1 create(TripPackageOrderPayActivity tripPackageOrderPayActivity) {
        return PatchProxy.isSupport(new Object[]{tripPackageOrderPayActivity}, null, changeQuickRedirect, true, "d6abe3da6bec6e5f9076c2509010838b", 4611686018427387904L, new Class[]{TripPackageOrderPayActivity.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{tripPackageOrderPayActivity}, null, changeQuickRedirect, true, "d6abe3da6bec6e5f9076c2509010838b", new Class[]{TripPackageOrderPayActivity.class}, Action1.class) : new PayErrorAction(tripPackageOrderPayActivity);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "459ae9611bc8f3c148cdb98c1325a3ad", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "459ae9611bc8f3c148cdb98c1325a3ad", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast holds because this object is only used as the error action of a subscribe
            // call, which delivers Throwables.
            TripPackageOrderPayActivity.handleOrderError(this.activity, (Throwable) obj);
        }
    }
}
