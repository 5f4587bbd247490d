package com.meituan.android.travel.widgets.picasso;

import com.google.gson.JsonElement;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import rx.functions.Func1;

/**
 * The service of the dynamic (Picasso) layout data.
 */
public final class PicassoRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PicassoRetrofit() {
    }

    public static TravelPicassoService getService() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(TravelPicassoService.class);
    }

    /**
     * Turns the layout data answered by the service into the text the layout engine takes: a string
     * answer as it is, any other JSON as its JSON text, nothing as null.
     */
    public static final class LayoutDataMapper implements Func1<JsonElement, String> {
        @Override
        public final String call(JsonElement jsonElement) {
            if (jsonElement == null || jsonElement.isJsonNull()) {
                return null;
            }
            if (jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()) {
                return jsonElement.getAsString();
            }
            return jsonElement.toString();
        }
    }
}
