/*
 * Represents one filter query. It holds the Rx subscription for the fetch and the
 * TripPackageQueryManager that receives the result. deliverFilter passes a fetched
 * TripPackageFilterBean and the selected flag to the presenter's applyFilterBean, and drops the
 * result when no presenter is attached. onErrorReturnNull maps a failure to a null bean, and
 * cancelRequest unsubscribes a subscription that is still live.
 */
package com.meituan.android.travel.hoteltrip.list.query;

import com.meituan.android.travel.hoteltrip.list.filter.TripPackageFilterBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;

public class FilterQueryRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field may be null, and cancelRequest checks for that before touching it.
     */
    Subscription subscription;
    public TripPackageQueryManager presenter;

    public FilterQueryRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e19bb75f47210842127b9d50a93a1619",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e19bb75f47210842127b9d50a93a1619", new Class[0], Void.TYPE);
        }
    }

    /**
     * The error is ignored and null is returned, so when this method is used as an error handler,
     * a failed fetch produces a null bean instead of ending the stream with an error.
     */
    public static TripPackageFilterBean onErrorReturnNull(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, null, changeQuickRedirect, true, "0d9e77d9d00afcaffd1e8422460d172c",
                4611686018427387904L, new Class[]{Throwable.class}, TripPackageFilterBean.class)) {
            return (TripPackageFilterBean) PatchProxy.accessDispatch(new Object[]{t}, null, changeQuickRedirect, true,
                    "0d9e77d9d00afcaffd1e8422460d172c", new Class[]{Throwable.class}, TripPackageFilterBean.class);
        }
        return null;
    }

    public static void deliverFilter(FilterQueryRequest request, boolean selected, TripPackageFilterBean result) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object array that PatchProxy
        // expects.
        Object[] objArr = {request, new Byte(selected ? (byte) 1 : 0), result};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2e199bd6ca699d43545fd51753128d4a",
                4611686018427387904L, new Class[]{FilterQueryRequest.class, Boolean.TYPE, TripPackageFilterBean.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "2e199bd6ca699d43545fd51753128d4a",
                    new Class[]{FilterQueryRequest.class, Boolean.TYPE, TripPackageFilterBean.class}, Void.TYPE);
        } else if (request.presenter != null) {
            request.presenter.applyFilterBean(result, selected);
        }
    }

    public final void cancelRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6764698827fbba23187f3fe69f47972c",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6764698827fbba23187f3fe69f47972c", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }
}
