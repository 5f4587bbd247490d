/*
 * An Rx action that captures a FilterQueryRequest and a selected flag when it is created. It
 * forwards each emitted value, cast to TripPackageFilterBean, to FilterQueryRequest.deliverFilter
 * together with them. create builds a new action on each call unless PatchProxy supplies one.
 */
package com.meituan.android.travel.hoteltrip.list.query;

import com.meituan.android.travel.hoteltrip.list.filter.TripPackageFilterBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FilterResultAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FilterQueryRequest request;
    private final boolean selected;

    /**
     * Both fields are final, so each action always delivers to the same request with the same
     * flag.
     */
    public FilterResultAction(FilterQueryRequest request2, boolean selected2) {
        this.request = request2;
        this.selected = selected2;
    }

    public static Action1 create(FilterQueryRequest request2, boolean selected2) {
        // The flag is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        Object[] objArr = {request2, new Byte(selected2 ? (byte) 1 : 0)};
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1243e140cebcf5bf27d3c691f321e9f9",
                4611686018427387904L, new Class[]{FilterQueryRequest.class, Boolean.TYPE}, Action1.class) ? (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                "1243e140cebcf5bf27d3c691f321e9f9", new Class[]{FilterQueryRequest.class, Boolean.TYPE}, Action1.class) : new FilterResultAction(request2, selected2);
    }

    public final void call(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "0b03ef040dfb2165be4e43cab3eefab0",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
                    "0b03ef040dfb2165be4e43cab3eefab0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null value, as produced when an error has been mapped to null, passes the cast and
            // reaches deliverFilter as null. A value of any other type throws ClassCastException.
            FilterQueryRequest.deliverFilter(this.request, this.selected, (TripPackageFilterBean) result);
        }
    }
}
