/*
 * Adapts an RxJava error notification to a DealListPresenter.DealDataCallback.
 * DealListLoader.loadDeals passes an instance as the error action of its deal-list subscription,
 * and call forwards the Throwable to the callback's onError.
 */
package com.meituan.android.travel.deallist.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealDataErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealListPresenter presenter;
    public final DealListPresenter.DealDataCallback callback;

    public DealDataErrorAction(DealListPresenter dealListPresenter, DealListPresenter.DealDataCallback dealDataCallback) {
        this.presenter = dealListPresenter;
        this.callback = dealDataCallback;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "2bfe76d63e06ae869843730d19be75ee", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "2bfe76d63e06ae869843730d19be75ee", new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.callback != null) {
            this.callback.onError(th);
        }
    }
}
