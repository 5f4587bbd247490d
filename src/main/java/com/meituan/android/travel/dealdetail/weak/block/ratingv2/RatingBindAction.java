/*
 * Adapts RatingPresenter.bindRating to an Rx Action1, which the presenter passes as the callback
 * when it subscribes to WeakDealV2 events. create wraps one presenter, and call casts each emitted
 * object to WeakDealV2 and hands it, together with that presenter, to bindRating.
 */
package com.meituan.android.travel.dealdetail.weak.block.ratingv2;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RatingBindAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter that every call binds into; it is fixed at construction.
     */
    private final RatingPresenter presenter;

    public RatingBindAction(RatingPresenter ratingPresenter) {
        this.presenter = ratingPresenter;
    }

    public static Action1 create(RatingPresenter ratingPresenter) {
        return PatchProxy.isSupport(new Object[]{ratingPresenter}, null, changeQuickRedirect, true, "a97ca8385a7ef4ae3e5cdfd504dd7f06", 4611686018427387904L, new Class[]{RatingPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{ratingPresenter}, null, changeQuickRedirect, true, "a97ca8385a7ef4ae3e5cdfd504dd7f06", new Class[]{RatingPresenter.class}, Action1.class) : new RatingBindAction(ratingPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "edc95b63175ac89b65ba8843d414b17f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "edc95b63175ac89b65ba8843d414b17f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any object that is not a WeakDealV2 makes this cast throw a ClassCastException. A
            // null passes through, and bindRating ignores it.
            RatingPresenter.bindRating(this.presenter, (WeakDealV2) obj);
        }
    }
}
