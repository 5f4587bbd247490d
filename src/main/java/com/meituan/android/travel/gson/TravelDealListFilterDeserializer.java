/*
 * Builds a TravelDealListFilter by hand from a JSON object. Four string members are copied through
 * setters. The values member, sent either as one object or as an array of objects, is flattened
 * into a single insertion-ordered map of key to string.
 */
package com.meituan.android.travel.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.deallist.data.TravelDealListFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TravelDealListFilterDeserializer implements JsonDeserializer<TravelDealListFilter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDealListFilterDeserializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b7cadd6182f5a36f5338e063d49564c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b7cadd6182f5a36f5338e063d49564c", new Class[0], Void.TYPE);
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public final TravelDealListFilter deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "584dd70bfdf97fedff4102df6e70478a", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDealListFilter.class)) {
            return (TravelDealListFilter) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "584dd70bfdf97fedff4102df6e70478a", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDealListFilter.class);
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        TravelDealListFilter travelDealListFilter = new TravelDealListFilter();
        // name, selectkey, showtype and type must all be present: get returns null for a missing
        // member, which throws NullPointerException here, and a JSON null throws
        // UnsupportedOperationException from getAsString.
        travelDealListFilter.setName(asJsonObject.get("name").getAsString());
        travelDealListFilter.setSelectkey(asJsonObject.get("selectkey").getAsString());
        travelDealListFilter.setShowtype(asJsonObject.get("showtype").getAsString());
        travelDealListFilter.setType(asJsonObject.get("type").getAsString());
        // LinkedHashMap keeps keys in the order they appear in the JSON, which a HashMap would
        // not.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        JsonElement jsonElement2 = asJsonObject.get("values");
        // values must also be present, or this throws NullPointerException.
        if (jsonElement2.isJsonArray()) {
            for (JsonElement jsonElement3 : asJsonObject.get("values").getAsJsonArray()) {
                // Array entries are merged into one map, and a repeated key takes the later value
                // but keeps its first position. For example, [{"a":"1"},{"b":"2"},{"a":"3"}] gives
                // a=3, then b=2.
                for (Map.Entry<String, JsonElement> entry : jsonElement3.getAsJsonObject().entrySet()) {
                    // Each value must be a JSON primitive, because getAsString throws on a nested
                    // object or array.
                    linkedHashMap.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> entry2 : jsonElement2.getAsJsonObject().entrySet()) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue().getAsString());
            }
        }
        travelDealListFilter.setValues(linkedHashMap);
        return travelDealListFilter;
    }
}
