/*
 * Converts a raw JSON response into a VisitorResponseData, using the Gson instance that
 * TravelGsonHelper's provider returns, which is requested again on each call.
 */
package com.meituan.android.travel.buy.common.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;

import rx.functions.Func1;

public final class GetVisitorResponseParser implements Func1<JsonElement, VisitorResponseData> {
    @Override
    public VisitorResponseData call(JsonElement jsonElement) {
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, VisitorResponseData.class);
    }
}
