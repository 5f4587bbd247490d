/*
 * Unwraps a chart response. The object under the top-level "data" key is parsed with the shared
 * travel Gson into GtyDealListChartData. Input that is null, is not a JSON object or lacks "data"
 * maps to null instead of throwing, so subscribers must handle a null result.
 */
package com.meituan.android.travel.trip.newdeallist.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ChartDataMapper implements Func1<JsonElement, GtyDealListChartData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final GtyDealListChartData call(JsonElement jsonElement) {
        // When changeQuickRedirect supplies a replacement, PatchProxy runs it and its return value
        // is used instead of the parsing below.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "7790a7119cf7aa6a45daa37de7927125", 4611686018427387904L, new Class[]{JsonElement.class}, GtyDealListChartData.class)) {
            return (GtyDealListChartData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "7790a7119cf7aa6a45daa37de7927125", new Class[]{JsonElement.class}, GtyDealListChartData.class);
        } else if (jsonElement == null || !jsonElement.isJsonObject() || !jsonElement.getAsJsonObject().has("data")) {
            return null;
        } else {
            // Only the inner object is read. For {"code":0,"data":{...}}, the "code" key is
            // ignored and the chart data is built from the "data" value.
            return TravelGsonHelper.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), GtyDealListChartData.class);
        }
    }
}
