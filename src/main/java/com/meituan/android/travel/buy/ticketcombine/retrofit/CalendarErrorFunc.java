/*
 * Stateless fallback that maps any Throwable to a null TCCalendarPriceStockResponseData, ignoring
 * its type and message, in the shape onErrorReturn expects.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData;

import rx.functions.Func1;

public final class CalendarErrorFunc implements Func1<Throwable, TCCalendarPriceStockResponseData> {
    public CalendarErrorFunc() {
    }

    // Swallows the error; subscribers receive null instead.
    @Override
    public final TCCalendarPriceStockResponseData call(Throwable throwable) {
        return null;
    }
}
