/*
 * Owns the CompositeSubscription that DealListLoader adds each deal-list request to. It also
 * declares the two callback contracts the Rx action adapters forward to: DealDataCallback for deal
 * pages and QuickQueryCallback for the quick-query bar data.
 */
package com.meituan.android.travel.deallist.mvp;

import com.meituan.android.travel.deallist.data.TravelDealListData;
import com.meituan.android.travel.deallist.data.TravelDealListQuickQueryBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public rx.subscriptions.CompositeSubscription subscriptions;

    public DealListPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "baea51412be5112fc85cd887a66ffaa5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "baea51412be5112fc85cd887a66ffaa5", new Class[0], Void.TYPE);
        } else {
            // subscriptions stays null when a redirect takes the constructor, which is why
            // DealListLoader checks it before adding.
            this.subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }

    public interface DealDataCallback {
        void onDataLoaded(TravelDealListData travelDealListData);

        void onError(Throwable th);
    }

    public interface QuickQueryCallback {
        void onError(Throwable th);

        void onQuickQueryLoaded(TravelDealListQuickQueryBean travelDealListQuickQueryBean);
    }
}
