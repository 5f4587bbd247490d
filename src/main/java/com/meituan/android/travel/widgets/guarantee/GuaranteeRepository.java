package com.meituan.android.travel.widgets.guarantee;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import rx.functions.Func1;

/**
 * Where the guarantee comes from: the travel guarantee service, its answer read as GuaranteeData.
 */
public final class GuaranteeRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GuaranteeRepository() {
    }

    /**
     * Reads the guarantee service's answer: the "data" object when the answer wraps one, else the
     * answer itself; null stays null.
     */
    public static final class GuaranteeDataMapper implements Func1<JsonElement, GuaranteeData> {
        @Override
        public final GuaranteeData call(JsonElement jsonElement) {
            if (jsonElement == null || !jsonElement.isJsonObject()) {
                return null;
            }
            JsonObject object = jsonElement.getAsJsonObject();
            JsonElement data = object.has("data") ? object.get("data") : object;
            return data != null && data.isJsonObject() ? new Gson().fromJson(data, GuaranteeData.class) : null;
        }
    }
}
