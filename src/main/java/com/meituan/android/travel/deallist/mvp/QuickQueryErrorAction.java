/*
 * Adapts an RxJava error notification to a DealListPresenter.QuickQueryCallback by forwarding the
 * Throwable to its onError. DealListQuickQueryCallback implements that onError by hiding the
 * quick-query bar.
 */
package com.meituan.android.travel.deallist.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class QuickQueryErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealListPresenter presenter;
    public final DealListPresenter.QuickQueryCallback callback;

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "c7b7b3eda200c2440cf09b9ccc112a6d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "c7b7b3eda200c2440cf09b9ccc112a6d", new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.callback != null) {
            this.callback.onError(th);
        }
    }

    public QuickQueryErrorAction(DealListPresenter dealListPresenter, DealListPresenter.QuickQueryCallback quickQueryCallback) {
        this.presenter = dealListPresenter;
        this.callback = quickQueryCallback;
    }
}
