/*
 * Resolves TravelDescBeans.ImgTextContent from its type member. The element is first parsed as the
 * requested type. When type reads img or text, ignoring case, it is parsed again as ImageInContent
 * or TextInContent respectively.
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

public final class ImgTextContentTypeDeserializer implements JsonDeserializer<TravelDescBeans.ImgTextContent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImgTextContentTypeDeserializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d2a022290897bce3c3beca365939ef7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d2a022290897bce3c3beca365939ef7", new Class[0], Void.TYPE);
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public final TravelDescBeans.ImgTextContent deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "4b5d3bdb0d2888908106e96f2e954967", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDescBeans.ImgTextContent.class)) {
            return (TravelDescBeans.ImgTextContent) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "4b5d3bdb0d2888908106e96f2e954967", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDescBeans.ImgTextContent.class);
        }
        // A new Gson without custom adapters is built per call, so the reparse below does not come
        // back into this deserializer.
        Gson gson = new Gson();
        // This first parse serves to read type; when a subclass matches, the object is discarded
        // and replaced by the reparse.
        TravelDescBeans.ImgTextContent imgTextContent = (TravelDescBeans.ImgTextContent) gson.fromJson(jsonElement, type);
        // The literal is the receiver, so a missing or null type simply fails both tests. For
        // example, "IMG" selects ImageInContent, while "image" or null falls through.
        if ("img".equalsIgnoreCase(imgTextContent.type)) {
            imgTextContent = (TravelDescBeans.ImgTextContent) gson.fromJson(jsonElement, TravelDescBeans.ImageInContent.class);
        } else if ("text".equalsIgnoreCase(imgTextContent.type)) {
            imgTextContent = (TravelDescBeans.ImgTextContent) gson.fromJson(jsonElement, TravelDescBeans.TextInContent.class);
        }
        // Any other type value returns the first, base-type parse unchanged.
        return imgTextContent;
    }
}
