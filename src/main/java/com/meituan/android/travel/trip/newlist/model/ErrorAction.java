/*
 * Error callback of the deal list subscription. Any Throwable that reaches it is dropped, and the
 * model's data is cleared by calling TripDealListModel.dispatchError, which sets null.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripDealListModel model;

    public ErrorAction(final TripDealListModel model) {
        this.model = model;
    }

    @Override
    public final void call(final Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "32a17b115a428d36a349c002e59d8acc", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "32a17b115a428d36a349c002e59d8acc", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // dispatchError ignores its second argument and always sets null, so this null only
            // fills the signature.
            TripDealListModel.dispatchError(this.model, null);
        }
    }
}
