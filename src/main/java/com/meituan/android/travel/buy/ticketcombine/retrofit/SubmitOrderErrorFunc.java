/*
 * Fallback for the submit stream in TicketOrderSubmitModel. The null it yields is still passed to
 * setData but triggers no API-error report.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCSubmitOrderResponseData;

import rx.functions.Func1;

public final class SubmitOrderErrorFunc implements Func1<Throwable, TCSubmitOrderResponseData> {
    public SubmitOrderErrorFunc() {
    }

    // Swallows the error; subscribers receive null instead.
    @Override
    public final TCSubmitOrderResponseData call(Throwable throwable) {
        return null;
    }
}
