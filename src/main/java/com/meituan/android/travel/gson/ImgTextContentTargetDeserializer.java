/*
 * Resolves TravelDescBeans.ImgTextContent polymorphically. The element is parsed once as the base
 * class only to ask it for getTargetClass, then parsed a second time into that class, and the
 * second result is what the caller gets back.
 */
package com.meituan.android.travel.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meituan.android.hplus.travelscenicintro.data.TravelDescBeans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class ImgTextContentTargetDeserializer implements JsonDeserializer<TravelDescBeans.ImgTextContent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImgTextContentTargetDeserializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dc6a9d704db2f9a982b95690cbf135d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dc6a9d704db2f9a982b95690cbf135d", new Class[0], Void.TYPE);
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public final TravelDescBeans.ImgTextContent deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "1d905a3a503dcc86c0ed41f81e920ea1", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDescBeans.ImgTextContent.class)) {
            return (TravelDescBeans.ImgTextContent) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "1d905a3a503dcc86c0ed41f81e920ea1", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDescBeans.ImgTextContent.class);
        }
        // A fresh Gson with no custom adapters is made on each call, so nested members are parsed
        // without this or any other registered deserializer.
        Gson gson = new Gson();
        // The type argument is ignored: the result's class depends only on what getTargetClass
        // returns for the first parse, and the element is read twice per call.
        return (TravelDescBeans.ImgTextContent) gson.fromJson(jsonElement, gson.fromJson(jsonElement, TravelDescBeans.ImgTextContent.class).getTargetClass());
    }
}
