package com.meituan.android.travel.buy.ticketcombine.activity;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCSubmitOrderResponseData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the submit-order response. Outside the patch path, the progress dialog is always hidden
 * first, whatever the result.
 */
public final class TicketCombineBaseActivity$3 implements Action1<TCSubmitOrderResponseData> {
    /**
     * Change Quick Redirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TicketCombineBaseActivity activity;

    public TicketCombineBaseActivity$3(TicketCombineBaseActivity activity) {
        this.activity = activity;
    }

    public final void call(final TCSubmitOrderResponseData tCSubmitOrderResponseData) {
        if (PatchProxy.isSupport(new Object[]{tCSubmitOrderResponseData}, this, changeQuickRedirect, false, "0f5108ec87a897be1d005e54745d26a7", 4611686018427387904L, new Class[]{TCSubmitOrderResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tCSubmitOrderResponseData}, this, changeQuickRedirect, false, "0f5108ec87a897be1d005e54745d26a7", new Class[]{TCSubmitOrderResponseData.class}, Void.TYPE);
            return;
        }
        this.activity.hideProgressDialog();
        if (tCSubmitOrderResponseData == null) {
            // A null response shows a toast with no message.
            TicketCombineBaseActivity.showToast(this.activity, null);
        } else if (tCSubmitOrderResponseData.isSuccess()) {
            // Status 3 saves the order and starts polling. Status 1 saves it and opens the cashier
            // with tradeNo, payToken and 11. Any other status on a successful response saves
            // nothing and only shows the data-error toast.
            if (tCSubmitOrderResponseData.data.orderConfirmPayStatus == 3) {
                TicketCombineBaseActivity.getOrderController(this.activity).applyPayResult(tCSubmitOrderResponseData.data.orderId, tCSubmitOrderResponseData.data.tradeNo, tCSubmitOrderResponseData.data.payToken);
                TicketCombineBaseActivity.startOrderPolling(this.activity);
                return;
            } else if (tCSubmitOrderResponseData.data.orderConfirmPayStatus == 1) {
                TicketCombineBaseActivity.getOrderController(this.activity).applyPayResult(tCSubmitOrderResponseData.data.orderId, tCSubmitOrderResponseData.data.tradeNo, tCSubmitOrderResponseData.data.payToken);
                CashierLauncher.launch(this.activity, tCSubmitOrderResponseData.data.tradeNo, tCSubmitOrderResponseData.data.payToken, 11);
                return;
            } else {
                TravelCompatUtils.showToast(this.activity, this.activity.getString(R.string.trip_travel__data_error), false);
                return;
            }
        } else {
            // A failed response shows its own message.
            TicketCombineBaseActivity.showToast(this.activity, tCSubmitOrderResponseData.message);
        }
    }
}
