package com.meituan.android.travel.widgets.picasso;

import com.google.gson.JsonElement;

import rx.functions.Func1;

/**
 * Turns the layout data answered by the service into the text the layout engine takes: a string
 * answer as it is, any other JSON as its JSON text, nothing as null.
 */
public final class PicassoRetrofit$1 implements Func1<JsonElement, String> {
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
