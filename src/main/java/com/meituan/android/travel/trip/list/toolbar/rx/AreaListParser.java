/*
 * Converts a response JSON element into a list of TripListArea by decoding its "data" array with
 * the shared travel Gson and an AreaListTypeToken. The static initializer builds the single
 * instance that getInstance hands out, so callers can reuse it as an RxJava map function. Each
 * method first asks the patch proxy whether a replacement is registered and, if so, returns that
 * result instead of running its own body.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class AreaListParser implements Func1<JsonElement, List<TripListArea>> {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final AreaListParser INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8edeff99c639b9e96f94e4f28d91455a",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8edeff99c639b9e96f94e4f28d91455a",
                    new Class[0], void.class);
            // If a patch runs the static initializer instead, INSTANCE stays null, and an
            // unpatched getInstance returns that null.
            INSTANCE = null;
        } else {
            INSTANCE = new AreaListParser();
        }
    }

    private AreaListParser() {
    }

    @SuppressWarnings("unchecked")
    public static Func1<JsonElement, List<TripListArea>> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cff95678c7fa8829d372a129434ab31a",
                4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1<JsonElement, List<TripListArea>>) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true, "cff95678c7fa8829d372a129434ab31a", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TripListArea> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "6b427491356332731e074731e18524da",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (List<TripListArea>) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false,
                    "6b427491356332731e074731e18524da", new Class[]{Object.class}, Object.class);
        }
        // A second patch check, keyed on TripListToolBarApi's redirect, can also return a result
        // before any parsing happens.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, null, TripListToolBarApi.changeQuickRedirect, true, "696cd6fef1c6dd79b9ec33dbb885357e",
                4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List<TripListArea>) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, TripListToolBarApi.changeQuickRedirect, true,
                    "696cd6fef1c6dd79b9ec33dbb885357e", new Class[]{JsonElement.class}, List.class);
        }
        // getAsJsonObject throws IllegalStateException when the root is not a JSON object, so that
        // case fails rather than returning null.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Null unless "data" exists and is an array: {"data":[{...},{...}]} gives a two-element
        // list, while a missing key, {"data":{}} or {"data":null} gives null.
        return jsonObject.has("data") && jsonObject.get("data").isJsonArray() ? TravelGsonHelper.getGson().<List<TripListArea>>fromJson(jsonObject.get("data"), new AreaListTypeToken().getType()) : null;
    }
}
