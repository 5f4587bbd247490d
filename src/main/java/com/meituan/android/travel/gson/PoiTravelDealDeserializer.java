/*
 * Deserializes a PoiTravelDeal with a plain Gson while keeping "optionalattrs" as one string,
 * whatever its JSON shape. deserialize takes that key out of the object and turns it into text.
 * Gson then maps the remaining fields, and the text is put back on the result through
 * setOptionalattrs. The Gson in the gson field is built in the constructor and reused across
 * calls.
 */
package com.meituan.android.travel.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class PoiTravelDealDeserializer implements JsonDeserializer<PoiTravelDeal> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Gson gson;

    public PoiTravelDealDeserializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47089aa90b0d123f84a0a850e8022166", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47089aa90b0d123f84a0a850e8022166", new Class[0], Void.TYPE);
        } else {
            this.gson = new Gson();
        }
    }

    @Override
    public final PoiTravelDeal deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "5446d6a855eaeb5585be38917da7ca7f", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, PoiTravelDeal.class)) {
            return (PoiTravelDeal) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "5446d6a855eaeb5585be38917da7ca7f", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, PoiTravelDeal.class);
        }
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, so
        // an array or primitive fails here.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        boolean hasOptionalAttrs = false;
        String str = null;
        // "optionalattrs" may be a primitive or a nested structure; keep it as raw text
        if (asJsonObject.has("optionalattrs")) {
            JsonElement optionalAttrs = asJsonObject.get("optionalattrs");
            // A primitive yields its bare text: the JSON string "a" gives a, without quotes. An
            // object or array keeps its JSON text, so {"k":1} stays {"k":1}. A JSON null is not a
            // primitive, so it becomes the text null.
            str = optionalAttrs.isJsonPrimitive() ? optionalAttrs.getAsString() : optionalAttrs.toString();
            // Removing the key before parsing means Gson does not map this value itself; it also
            // changes the caller's JsonObject, which no longer holds optionalattrs afterward.
            asJsonObject.remove("optionalattrs");
            hasOptionalAttrs = true;
        }
        PoiTravelDeal poiTravelDeal = (PoiTravelDeal) this.gson.fromJson(jsonElement, type);
        // The setter runs only when the key was present, so a missing key leaves whatever value
        // Gson gave that field.
        if (hasOptionalAttrs) {
            poiTravelDeal.setOptionalattrs(str);
        }
        return poiTravelDeal;
    }
}
