/*
 * Turns visitor-count emissions into presenter updates. As an RxJava Action1, it casts each
 * emitted item to Integer and forwards it, with the presenter captured at creation, to
 * PackageDealPresenter.updateVisitorCount.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class QuantityAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PackageDealPresenter presenter;

    public QuantityAction(PackageDealPresenter packageDealPresenter) {
        this.presenter = packageDealPresenter;
    }

    public static Action1 create(PackageDealPresenter packageDealPresenter) {
        // Builds a new QuantityAction around the presenter, unless PatchProxy reports a redirect;
        // then the dispatched object is returned instead.
        return !PatchProxy.isSupport(new Object[]{packageDealPresenter}, null, changeQuickRedirect, true, "774922982165de711e10d143f8e19ca6", 4611686018427387904L, new Class[]{PackageDealPresenter.class}, Action1.class) ? new QuantityAction(packageDealPresenter) : (Action1) PatchProxy.accessDispatch(new Object[]{packageDealPresenter}, null, changeQuickRedirect, true, "774922982165de711e10d143f8e19ca6", new Class[]{PackageDealPresenter.class}, Action1.class);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "13988bbc719279dd67be655c652c90b0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // Items are expected to be Integer counts; an emission of any other type throws
            // ClassCastException at this cast before the presenter is reached.
            PackageDealPresenter.updateVisitorCount(this.presenter, (Integer) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "13988bbc719279dd67be655c652c90b0", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
