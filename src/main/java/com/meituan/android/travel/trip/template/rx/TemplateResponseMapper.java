/*
 * Turns the raw JSON of the configuration response into a map from category-id strings to
 * templates, the form TripListTemplateHelper looks up. One shared instance is created when the
 * class loads and is handed out by getInstance, so it can serve as an Rx mapping function. Parsing
 * reads data.template with Gson and yields null when data is absent or is not an object.
 */
package com.meituan.android.travel.trip.template.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.template.bean.TripListTemplate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

public final class TemplateResponseMapper implements Func1<JsonElement, Map<String, TripListTemplate>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state, so one instance serves all callers; it stays null if the static patch hook
     * takes over initialization.
     */
    private static TemplateResponseMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9e6d3e6cf6724e791e8bc8c6c316765",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "c9e6d3e6cf6724e791e8bc8c6c316765", new Class[0], void.class);
        } else {
            INSTANCE = new TemplateResponseMapper();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, TripListTemplate> call(JsonElement jsonElement) {
        Map<String, TripListTemplate> templates;
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false,
                "496a5971a2266c6c69d21bacc7c90fb6", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            templates = (Map<String, TripListTemplate>) PatchProxy.accessDispatch(new Object[]{jsonElement}, this,
                    changeQuickRedirect, false, "496a5971a2266c6c69d21bacc7c90fb6", new Class[]{Object.class},
                    Object.class);
        } else if (PatchProxy.isSupport(new Object[]{jsonElement}, null, TemplateRxUtils.changeQuickRedirect, true,
                "446738f393519e3cbc270a5e2a7d8eb2", 4611686018427387904L, new Class[]{JsonElement.class},
                Map.class)) {
            // A patch hooked on TemplateRxUtils may also supply the parsed map; it is checked only
            // after this class's own hook.
            templates = (Map<String, TripListTemplate>) PatchProxy.accessDispatch(new Object[]{jsonElement}, null,
                    TemplateRxUtils.changeQuickRedirect, true, "446738f393519e3cbc270a5e2a7d8eb2",
                    new Class[]{JsonElement.class}, Map.class);
        } else {
            // The templates live under data.template, keyed by category id
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            templates = null;
            // A missing or non-object data member gives null, for example {"data": []}; an element
            // that is not a JSON object at all has already thrown IllegalStateException from
            // getAsJsonObject.
            if (jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                // If data has no template member, get returns null and Gson's fromJson returns
                // null as well; otherwise {"template":{"195":{...}}} becomes a map with the key
                // "195".
                templates = TravelGsonHelper.getGson().fromJson(
                        jsonObject.get("data").getAsJsonObject().get("template"),
                        new TypeToken<Map<String, TripListTemplate>>() {
                        }.getType());
            }
        }
        // The result may be null, so callers must handle a missing map; TripListTemplateHelper
        // treats an empty map as having no templates.
        return templates;
    }

    /**
     * Returns the shared mapper, for use with map on the Observable from TemplateService.
     */
    @SuppressWarnings("unchecked")
    public static Func1<JsonElement, Map<String, TripListTemplate>> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7629fd81f57936e9c9f25aa1247d2207",
                4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1<JsonElement, Map<String, TripListTemplate>>) PatchProxy.accessDispatch(new Object[0],
                    null, changeQuickRedirect, true, "7629fd81f57936e9c9f25aa1247d2207", new Class[0], Func1.class);
        }
        return INSTANCE;
    }
}
