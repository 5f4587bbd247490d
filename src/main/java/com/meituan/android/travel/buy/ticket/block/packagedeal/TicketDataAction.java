/*
 * Feeds ticket stock data into the package-deal presenter. As an RxJava Action1, it casts each
 * emitted item to TicketStockInfo and forwards it, with the presenter captured at creation, to
 * PackageDealPresenter.applyDateSelection.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal;

import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TicketDataAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PackageDealPresenter presenter;

    public TicketDataAction(PackageDealPresenter packageDealPresenter) {
        this.presenter = packageDealPresenter;
    }

    public static Action1 create(PackageDealPresenter packageDealPresenter) {
        // Wraps the presenter in a new TicketDataAction unless a patch redirect is installed, in
        // which case accessDispatch provides the Action1.
        return !PatchProxy.isSupport(new Object[]{packageDealPresenter}, null, changeQuickRedirect, true, "e419e8280ec114e16af1f0d5e120e1a6", 4611686018427387904L, new Class[]{PackageDealPresenter.class}, Action1.class) ? new TicketDataAction(packageDealPresenter) : (Action1) PatchProxy.accessDispatch(new Object[]{packageDealPresenter}, null, changeQuickRedirect, true, "e419e8280ec114e16af1f0d5e120e1a6", new Class[]{PackageDealPresenter.class}, Action1.class);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c08a98af647b1abb2759b8881b6b1302", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // A non-TicketStockInfo emission fails here with ClassCastException. A null item
            // passes the cast, so applyDateSelection receives null.
            PackageDealPresenter.applyDateSelection(this.presenter, (TicketStockInfo) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c08a98af647b1abb2759b8881b6b1302", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
