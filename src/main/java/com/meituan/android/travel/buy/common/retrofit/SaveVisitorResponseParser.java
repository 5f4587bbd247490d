/*
 * Converts a raw JSON response into a VisitorSaveResponseData with the Gson instance from
 * TravelGsonHelper's provider; JSON whose shape does not fit the class makes Gson throw.
 */
package com.meituan.android.travel.buy.common.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorSaveResponseData;

import rx.functions.Func1;

public final class SaveVisitorResponseParser implements Func1<JsonElement, VisitorSaveResponseData> {
    @Override
    public VisitorSaveResponseData call(JsonElement jsonElement) {
        return TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, VisitorSaveResponseData.class);
    }
}
