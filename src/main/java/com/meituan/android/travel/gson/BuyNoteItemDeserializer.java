/*
 * Turns a JSON object into a TravelDeal.BuyNoteItem while accepting a content value of any JSON
 * kind. The content member is read out as text and removed from the object. The shared plain Gson
 * then parses the rest, and the text is written back into the item's content field.
 */
package com.meituan.android.travel.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class BuyNoteItemDeserializer implements JsonDeserializer<TravelDeal.BuyNoteItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static initializer with no custom adapters, so parsing through it does not
     * call back into this deserializer, even when this class is registered on the caller's Gson.
     */
    private static Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "647ddfd7aa69888497c7e9c035be04c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "647ddfd7aa69888497c7e9c035be04c7", new Class[0], Void.TYPE);
        } else {
            gson = new GsonBuilder().create();
        }
    }

    public BuyNoteItemDeserializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "202b542df264403ad7c075bf04c614f9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "202b542df264403ad7c075bf04c614f9", new Class[0], Void.TYPE);
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public final TravelDeal.BuyNoteItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "3ff5f4c4abe2f9c0d9c4fff81928e2c8", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDeal.BuyNoteItem.class)) {
            return (TravelDeal.BuyNoteItem) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "3ff5f4c4abe2f9c0d9c4fff81928e2c8", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDeal.BuyNoteItem.class);
        }
        // Throws IllegalStateException if the element is not a JSON object.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        String str = "";
        if (asJsonObject.has("content")) {
            JsonElement jsonElement2 = asJsonObject.get("content");
            // A string or number is taken as its text, and an object or array becomes its JSON
            // source. For example, {"content":["a","b"]} yields the string ["a","b"], quotes
            // included. A JSON null is not a primitive, so it yields the four letters null.
            if (jsonElement2.isJsonPrimitive()) {
                str = jsonElement2.getAsString();
            } else {
                str = jsonElement2.toString();
            }
            // Removing the member mutates the caller's element, and it keeps Gson from trying to
            // bind an object or array into the String content field.
            asJsonObject.remove("content");
        }
        TravelDeal.BuyNoteItem buyNoteItem = (TravelDeal.BuyNoteItem) gson.fromJson(jsonElement, type);
        // An empty string, whether from an absent member or from "content":"", leaves content at
        // whatever Gson set after the member was removed.
        if (!TextUtils.isEmpty(str)) {
            buyNoteItem.content = str;
        }
        return buyNoteItem;
    }
}
