/*
 * Turns a response JSON element into a list of deal Filter objects by reading its "data" array
 * with the shared travel Gson and a FilterListTypeToken. A single instance, built once in the
 * static initializer, is returned by getInstance for use as an RxJava map function. Each method
 * defers to a registered patch when the proxy reports one and returns that patch's value.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.List;

import rx.functions.Func1;

public final class FilterListParser implements Func1<JsonElement, List<Filter>> {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final FilterListParser INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8ab18a7ca76041a719466d08e6806b98",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8ab18a7ca76041a719466d08e6806b98",
                    new Class[0], void.class);
            // If the patch proxy runs the static initializer instead, INSTANCE stays null, and an
            // unpatched getInstance returns that null.
            INSTANCE = null;
        } else {
            INSTANCE = new FilterListParser();
        }
    }

    private FilterListParser() {
    }

    @SuppressWarnings("unchecked")
    public static Func1<JsonElement, List<Filter>> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ca6c1f094ce440ad6cba6f756a7fc27c",
                4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1<JsonElement, List<Filter>>) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true, "ca6c1f094ce440ad6cba6f756a7fc27c", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Filter> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a4bd4c670d0ebe170f7d6a8b7e3deb5a",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (List<Filter>) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false,
                    "a4bd4c670d0ebe170f7d6a8b7e3deb5a", new Class[]{Object.class}, Object.class);
        }
        // A second patch check, keyed on TripListToolBarApi's redirect, can also return a result
        // before parsing.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, null, TripListToolBarApi.changeQuickRedirect, true, "89157e48aacdcf20f26569912f104f30",
                4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List<Filter>) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, TripListToolBarApi.changeQuickRedirect, true,
                    "89157e48aacdcf20f26569912f104f30", new Class[]{JsonElement.class}, List.class);
        }
        // The root must be a JSON object, or getAsJsonObject throws IllegalStateException.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // A missing "data" key gives null, but a present one must be an array: getAsJsonArray
        // throws IllegalStateException for {"data":{}} or {"data":null}, so those fail where the
        // area parser would return null.
        return jsonObject.has("data") ? TravelGsonHelper.getGson().<List<Filter>>fromJson(jsonObject.get("data").getAsJsonArray(), new FilterListTypeToken().getType()) : null;
    }
}
