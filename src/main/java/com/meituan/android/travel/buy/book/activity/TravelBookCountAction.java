/*
 * Forwards count changes. As an RxJava Action1, it casts each emitted value to Integer and passes
 * it with the captured RipperModel to TravelBookTicketFragment's static handleCountChange, with no
 * fragment instance involved. create and call each defer to a Robust patched body when PatchProxy
 * reports one.
 */
package com.meituan.android.travel.buy.book.activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelBookCountAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RipperModel model;

    public TravelBookCountAction(RipperModel ripperModel) {
        this.model = ripperModel;
    }

    public static Action1 create(RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, null, changeQuickRedirect, true, "caa82ffba249afc624053ba8287283c7", 4611686018427387904L, new Class[]{RipperModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ripperModel}, null, changeQuickRedirect, true, "caa82ffba249afc624053ba8287283c7", new Class[]{RipperModel.class}, Action1.class);
        }
        return new TravelBookCountAction(ripperModel);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6fbe61bfacb7467bf800d6c65ba6206a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6fbe61bfacb7467bf800d6c65ba6206a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A non-Integer value throws ClassCastException here; null passes the cast and reaches
        // handleCountChange as null.
        TravelBookTicketFragment.handleCountChange(this.model, (Integer) obj);
    }
}
