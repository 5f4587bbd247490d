package com.meituan.android.travel.buy.ticketcombine.activity;

import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the combined primary response. Checks run in this order: a missing response or
 * book-require part, then a failed book-require call, then calendar prices when a travel date is
 * required. loadUserCache starts only after every applicable check passes.
 */
public final class TicketCombineBaseActivity$2 implements Action1<TCPrimaryZipResponseData> {
    /**
     * Change Quick Redirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TicketCombineBaseActivity activity;

    public TicketCombineBaseActivity$2(TicketCombineBaseActivity activity) {
        this.activity = activity;
    }

    public final void call(final TCPrimaryZipResponseData tCPrimaryZipResponseData) {
        if (PatchProxy.isSupport(new Object[]{tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "45515eb30d39f2a0b348ae2ffbbc6951", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "45515eb30d39f2a0b348ae2ffbbc6951", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
        } else if (tCPrimaryZipResponseData == null) {
            // A null response shows the error dialog with no message.
            TicketCombineBaseActivity.showErrorDialog(this.activity, (String) null);
        } else if (tCPrimaryZipResponseData.bookRequireData == null) {
            TicketCombineBaseActivity.showErrorDialog(this.activity, (String) null);
        } else if (!tCPrimaryZipResponseData.bookRequireData.isSuccess()) {
            // The server's own message is passed through to the dialog.
            TicketCombineBaseActivity.showErrorDialog(this.activity, tCPrimaryZipResponseData.bookRequireData.getMessage());
        } else if (tCPrimaryZipResponseData.bookRequireData.data.travelDate != null && tCPrimaryZipResponseData.bookRequireData.data.travelDate.required) {
            if (tCPrimaryZipResponseData.calendarPriceData == null || !tCPrimaryZipResponseData.calendarPriceData.isSuccess() || CollectionUtils2.isEmpty(tCPrimaryZipResponseData.calendarPriceData.data.priceStocks)) {
                // Error state 2 is set before the dialog, and the return skips loadUserCache. For
                // example, a required date with an empty priceStocks list gives state 2 plus a
                // dialog carrying the calendar response's message.
                TicketCombineBaseActivity.showErrorState(this.activity, 2);
                TicketCombineBaseActivity ticketCombineBaseActivity2 = this.activity;
                String message = null;
                if (tCPrimaryZipResponseData.calendarPriceData != null) {
                    message = tCPrimaryZipResponseData.calendarPriceData.getMessage();
                }
                TicketCombineBaseActivity.showErrorDialog(ticketCombineBaseActivity2, message);
                return;
            }
            this.activity.loadUserCache();
        } else {
            this.activity.loadUserCache();
        }
    }
}
