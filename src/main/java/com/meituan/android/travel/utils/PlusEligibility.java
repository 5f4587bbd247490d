/*
 * Decides eligibility from a JSON object string by reading two entries. One entry must say Y, and
 * the other holds a nested JSON string whose key field must not be either of two excluded values.
 */
package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.GsonProvider2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class PlusEligibility {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlusEligibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3552f834ec5c53cdf9fb1d225d81151b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3552f834ec5c53cdf9fb1d225d81151b", new Class[0], Void.TYPE);
        }
    }

    // true when flag "11020003" is "Y" and the "575" entry's key is neither MP nor MPPLUS
    public static boolean isPlusEligible(String jsonString) {
        Map<String, String> pmap;
        if (PatchProxy.isSupport(new Object[]{jsonString}, null, changeQuickRedirect, true, "2f5eafb681bfbdbf40f8045f77f86b40", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{jsonString}, null, changeQuickRedirect, true, "2f5eafb681bfbdbf40f8045f77f86b40", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(jsonString)) {
            return false;
        } else {
            // Gson throws here if the input is not a JSON object, and nothing in this method
            // catches that.
            JsonObject jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
            if (jsonObject.has("11020003") && jsonObject.has("575")) {
                // The "575" value is itself a JSON string, so it is parsed a second time into a
                // map of strings.
                pmap = (Map) GsonProvider2.JsonUtils.fromJson(jsonObject.get("575").getAsString(), new TypeToken<Map<String, String>>() {
                }.getType());
                // Y matches in any letter case, but MP and MPPLUS match only exactly. A map with
                // no key entry passes that part, since null equals neither value.
                return "Y".equalsIgnoreCase(jsonObject.get("11020003").getAsString()) && !"MP".equals(pmap.get("key")) && !"MPPLUS".equals(pmap.get("key"));
            }
            return false;
        }
    }
}
