/*
 * Parses a TravelListDeal while letting optionalattrs, howuse and menu arrive as any JSON kind.
 * Each of these members that is present is captured as text and removed. The instance's plain Gson
 * then parses the rest of the object, and each captured text is written back over the parsed
 * object's field.
 */
package com.meituan.android.travel.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class TravelListDealDeserializer implements JsonDeserializer<TravelListDeal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor from a GsonBuilder with no custom adapters, so parsing through it
     * does not call back into this deserializer.
     */
    protected Gson gson;

    public TravelListDealDeserializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53d03ee1d67d40379f1fd71d6ced48ec", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53d03ee1d67d40379f1fd71d6ced48ec", new Class[0], Void.TYPE);
        } else {
            this.gson = new GsonBuilder().create();
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public final TravelListDeal deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "81d5099a90d2e2e4b1062350ec520c0a", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelListDeal.class)) {
            return (TravelListDeal) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "81d5099a90d2e2e4b1062350ec520c0a", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelListDeal.class);
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        String optionalAttrs = null;
        // The flags record presence rather than content, so a present member overrides the field
        // even when its text is empty; for example, "howuse":"" sets howuse to "".
        boolean hasOptionalAttrs = false;
        boolean hasHowUse = false;
        boolean hasMenu = false;
        if (asJsonObject.has("optionalattrs")) {
            JsonElement jsonElement2 = asJsonObject.get("optionalattrs");
            // A string or number is kept as its text, while an object or array becomes its JSON
            // source, so "optionalattrs":{"k":1} becomes the string {"k":1}.
            if (jsonElement2.isJsonPrimitive()) {
                optionalAttrs = jsonElement2.getAsString();
            } else {
                optionalAttrs = jsonElement2.toString();
            }
            hasOptionalAttrs = true;
            // Removing each captured member mutates the caller's element, and it keeps Gson from
            // binding a non-string value into a String field.
            asJsonObject.remove("optionalattrs");
        }
        String howUse = null;
        if (asJsonObject.has("howuse")) {
            JsonElement jsonElement3 = asJsonObject.get("howuse");
            if (jsonElement3.isJsonPrimitive()) {
                howUse = jsonElement3.getAsString();
            } else {
                howUse = jsonElement3.toString();
            }
            hasHowUse = true;
            asJsonObject.remove("howuse");
        }
        // menu starts from "" where the other two start from null, though the value only matters
        // once hasMenu is true.
        String menu = "";
        if (asJsonObject.has("menu")) {
            JsonElement jsonElement4 = asJsonObject.get("menu");
            if (jsonElement4.isJsonPrimitive()) {
                menu = jsonElement4.getAsString();
            } else {
                menu = jsonElement4.toString();
            }
            hasMenu = true;
            asJsonObject.remove("menu");
        }
        // With the three members removed, Gson leaves those fields at the class's own defaults,
        // and the writes below restore only the ones that were present.
        TravelListDeal travelListDeal = (TravelListDeal) this.gson.fromJson(jsonElement, type);
        if (hasOptionalAttrs) {
            travelListDeal.optionalattrs = optionalAttrs;
        }
        if (hasHowUse) {
            travelListDeal.howuse = howUse;
        }
        if (hasMenu) {
            travelListDeal.menu = menu;
        }
        return travelListDeal;
    }
}
