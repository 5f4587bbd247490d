package com.meituan.android.travel.poidetail.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Func1;

/**
 * Helpers of the wish-list request; the answer is read by CommitResultParser.
 */
public final class WishListObservables {
    public static ChangeQuickRedirect changeQuickRedirect;

    private WishListObservables() {
    }

    /**
     * Reads the answer to a wish-list commit: true only when the object's "data" is true.
     */
    public static final class CommitResultParser implements Func1<JsonElement, Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Boolean call(JsonElement jsonElement) {
            if (jsonElement == null || !jsonElement.isJsonObject()) {
                return Boolean.FALSE;
            }
            JsonObject object = jsonElement.getAsJsonObject();
            JsonElement data = object.get("data");
            return data != null && data.isJsonPrimitive() && data.getAsJsonPrimitive().isBoolean() && data.getAsBoolean();
        }
    }
}
