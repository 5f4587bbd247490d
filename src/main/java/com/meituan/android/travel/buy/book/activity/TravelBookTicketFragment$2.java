package com.meituan.android.travel.buy.book.activity;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the primary data load. It sets page state 1 when applyPrimaryData accepts
 * the response and 3 when it returns false.
 */
public final class TravelBookTicketFragment$2 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelBookTicketFragment fragment;

    @Override
    public final void call(Object obj) {
        // The stream must emit PrimaryZipResponseData; any other item throws ClassCastException
        // here.
        PrimaryZipResponseData primaryZipResponseData = (PrimaryZipResponseData) obj;
        if (!PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "c01b9c22c44a32ff3028084cc20f1eb5", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
            if (TravelBookTicketFragment.applyPrimaryData(this.fragment, primaryZipResponseData)) {
                this.fragment.setPageState(1);
            } else {
                this.fragment.setPageState(3);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "c01b9c22c44a32ff3028084cc20f1eb5", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
        }
    }

    public TravelBookTicketFragment$2(TravelBookTicketFragment travelBookTicketFragment) {
        this.fragment = travelBookTicketFragment;
    }
}
