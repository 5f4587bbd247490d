/*
 * Turns any Throwable into a null VisitorSaveResponseData, so a failed save yields null rather
 * than an error signal.
 */
package com.meituan.android.travel.buy.common.retrofit;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorSaveResponseData;

import rx.functions.Func1;

public final class SaveVisitorErrorHandler implements Func1<Throwable, VisitorSaveResponseData> {
    @Override
    public VisitorSaveResponseData call(Throwable e) {

        return null;
    }
}
