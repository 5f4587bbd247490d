/*
 * Adapts a PackageDealPresenter to an RxJava Action1 so that a stream of PrimaryZipResponseData
 * can be subscribed with it. Each emitted item is cast and passed, together with the presenter
 * captured at creation, to the static PackageDealPresenter.handlePrimaryZipResponse.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PrimaryZipAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter is captured here and passed explicitly on each call, because the handler it
     * feeds is a static method.
     */
    private final PackageDealPresenter presenter;

    public PrimaryZipAction(PackageDealPresenter packageDealPresenter) {
        this.presenter = packageDealPresenter;
    }

    public static Action1 create(PackageDealPresenter packageDealPresenter) {
        // Returns a fresh action bound to the presenter unless a patch redirect exists, in which
        // case accessDispatch supplies the result.
        return !PatchProxy.isSupport(new Object[]{packageDealPresenter}, null, changeQuickRedirect, true, "b64fd82ec63e2ceb30c1af23e8c36e1a", 4611686018427387904L, new Class[]{PackageDealPresenter.class}, Action1.class) ? new PrimaryZipAction(packageDealPresenter) : (Action1) PatchProxy.accessDispatch(new Object[]{packageDealPresenter}, null, changeQuickRedirect, true, "b64fd82ec63e2ceb30c1af23e8c36e1a", new Class[]{PackageDealPresenter.class}, Action1.class);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "43167c8f88ba12f05d2f0c922907b117", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // The unchecked cast makes an emitted item of any other type fail here with
            // ClassCastException. A null item passes the cast and reaches the handler as null.
            PackageDealPresenter.handlePrimaryZipResponse(this.presenter, (PrimaryZipResponseData) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "43167c8f88ba12f05d2f0c922907b117", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
