/*
 * Adapts an RxJava next notification to a DealListPresenter.QuickQueryCallback, handing each
 * TravelDealListQuickQueryBean to onQuickQueryLoaded. With DealListQuickQueryCallback as the
 * callback, a null bean hides the quick-query bar and a non-null one shows it and rebuilds its
 * buttons.
 */
package com.meituan.android.travel.deallist.mvp;

import com.meituan.android.travel.deallist.data.TravelDealListQuickQueryBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class QuickQueryNextAction implements Action1<TravelDealListQuickQueryBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealListPresenter presenter;
    public final DealListPresenter.QuickQueryCallback callback;

    public final void call(TravelDealListQuickQueryBean travelDealListQuickQueryBean) {
        if (PatchProxy.isSupport(new Object[]{travelDealListQuickQueryBean}, this, changeQuickRedirect, false, "7c55c496d8bdadb925304b19389fe4ce", 4611686018427387904L, new Class[]{TravelDealListQuickQueryBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDealListQuickQueryBean}, this, changeQuickRedirect, false, "7c55c496d8bdadb925304b19389fe4ce", new Class[]{TravelDealListQuickQueryBean.class}, Void.TYPE);
        } else if (this.callback != null) {
            this.callback.onQuickQueryLoaded(travelDealListQuickQueryBean);
        }
    }

    public QuickQueryNextAction(DealListPresenter dealListPresenter, DealListPresenter.QuickQueryCallback quickQueryCallback) {
        this.presenter = dealListPresenter;
        this.callback = quickQueryCallback;
    }
}
