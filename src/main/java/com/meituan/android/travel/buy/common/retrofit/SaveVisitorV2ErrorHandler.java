/*
 * Turns any Throwable into a null VisitorSaveV2ResponseData, so a failed v2 save yields null
 * rather than an error.
 */
package com.meituan.android.travel.buy.common.retrofit;

import com.meituan.android.travel.contacts.model.bean.VisitorSaveV2ResponseData;

import rx.functions.Func1;

public final class SaveVisitorV2ErrorHandler implements Func1<Throwable, VisitorSaveV2ResponseData> {
    @Override
    public VisitorSaveV2ResponseData call(Throwable e) {

        return null;
    }
}
