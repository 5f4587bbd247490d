/*
 * Resolves a TravelDescBeans.Unit to its concrete subclass by the string unitType. The element is
 * parsed once as the requested type to read unitType. When the name matches exactly, it is parsed
 * again as TextUnit, ListUnit, ImgTextUnit, TipsUnit, PhoneUnit or IconTitleUnit.
 */
package com.meituan.android.travel.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.hplus.travelscenicintro.data.TravelDescBeans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class UnitDeserializer implements JsonDeserializer<TravelDescBeans.Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UnitDeserializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25df3d4607ab8f52b982c2ccc81d2f8b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25df3d4607ab8f52b982c2ccc81d2f8b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public final TravelDescBeans.Unit deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "80f698cd3676dc272760c1d2d230e288", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDescBeans.Unit.class)) {
            return (TravelDescBeans.Unit) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "80f698cd3676dc272760c1d2d230e288", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, TravelDescBeans.Unit.class);
        }
        // A plain Gson with no custom adapters, built per call, so the reparses do not reenter
        // this deserializer.
        Gson gson = new Gson();
        TravelDescBeans.Unit unit = (TravelDescBeans.Unit) gson.fromJson(jsonElement, type);
        // unitType must not be null, since a switch on a null String throws NullPointerException.
        // Matching is case-sensitive, so "TextUnit" falls to default.
        switch (unit.unitType) {
            case "textUnit":
                unit = (TravelDescBeans.Unit) gson.fromJson(jsonElement, TravelDescBeans.TextUnit.class);
                break;
            case "listUnit":
                unit = (TravelDescBeans.Unit) gson.fromJson(jsonElement, TravelDescBeans.ListUnit.class);
                break;
            case "imgTextUnit":
                // This is the only branch parsed through TravelGsonHelper.getGson() rather than
                // the local plain Gson, so whatever adapters that instance registers apply to the
                // members of this unit.
                unit = (TravelDescBeans.Unit) TravelGsonHelper.getGson().fromJson(jsonElement, TravelDescBeans.ImgTextUnit.class);
                break;
            case "tipsUnit":
                unit = (TravelDescBeans.Unit) gson.fromJson(jsonElement, TravelDescBeans.TipsUnit.class);
                break;
            case "phoneUnit":
                unit = (TravelDescBeans.Unit) gson.fromJson(jsonElement, TravelDescBeans.PhoneUnit.class);
                break;
            case "iconTitleUnit":
                unit = (TravelDescBeans.Unit) gson.fromJson(jsonElement, TravelDescBeans.IconTitleUnit.class);
                break;
            // An unknown unitType returns the first, base-type parse unchanged.
            default:
                break;
        }
        return unit;
    }
}
