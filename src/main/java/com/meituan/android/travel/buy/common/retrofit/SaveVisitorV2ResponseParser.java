/*
 * Converts a raw JSON response into a VisitorSaveV2ResponseData, using the Gson instance that
 * TravelGsonHelper's provider returns, which is requested again on each call.
 */
package com.meituan.android.travel.buy.common.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.contacts.model.bean.VisitorSaveV2ResponseData;

import rx.functions.Func1;

public final class SaveVisitorV2ResponseParser implements Func1<JsonElement, VisitorSaveV2ResponseData> {
    @Override
    public VisitorSaveV2ResponseData call(JsonElement jsonElement) {
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, VisitorSaveV2ResponseData.class);
    }
}
