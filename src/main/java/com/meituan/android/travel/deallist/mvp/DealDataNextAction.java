/*
 * Adapts an RxJava next notification to a DealListPresenter.DealDataCallback.
 * DealListLoader.loadDeals subscribes an instance as the next action, so each mapped
 * TravelDealListData delivered on the main thread is handed to the callback's onDataLoaded.
 */
package com.meituan.android.travel.deallist.mvp;

import com.meituan.android.travel.deallist.data.TravelDealListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealDataNextAction implements Action1<TravelDealListData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealListPresenter presenter;
    public final DealListPresenter.DealDataCallback callback;

    public DealDataNextAction(DealListPresenter dealListPresenter, DealListPresenter.DealDataCallback dealDataCallback) {
        this.presenter = dealListPresenter;
        this.callback = dealDataCallback;
    }

    public final void call(TravelDealListData travelDealListData) {
        if (PatchProxy.isSupport(new Object[]{travelDealListData}, this, changeQuickRedirect, false, "e2fc90aeeac3d7f3f4a316d1dfcb6647", 4611686018427387904L, new Class[]{TravelDealListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDealListData}, this, changeQuickRedirect, false, "e2fc90aeeac3d7f3f4a316d1dfcb6647", new Class[]{TravelDealListData.class}, Void.TYPE);
        } else if (this.callback != null) {
            this.callback.onDataLoaded(travelDealListData);
        }
    }
}
