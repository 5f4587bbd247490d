/*
 * Turns any Throwable into a null VisitorResponseData, so a failed fetch yields null rather than
 * an error.
 */
package com.meituan.android.travel.buy.common.retrofit;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;

import rx.functions.Func1;

public final class GetVisitorErrorHandler implements Func1<Throwable, VisitorResponseData> {
    @Override
    public VisitorResponseData call(Throwable e) {
        return null;
    }
}
