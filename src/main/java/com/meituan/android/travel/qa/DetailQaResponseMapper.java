package com.meituan.android.travel.qa;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Func1;

/**
 * Takes the Q&A data out of a response: null for a null response, else its data (which may be
 * null too).
 */
public final class DetailQaResponseMapper implements Func1<DetailQaResponse, DetailQaResponse.DetailQaData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final DetailQaResponse.DetailQaData call(DetailQaResponse response) {
        return response != null ? response.data : null;
    }
}
