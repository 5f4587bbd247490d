/*
 * Maps a response JSON element to a list of TravelSortAndStarBean by decoding its "data" member
 * with the shared travel Gson and a SortListTypeToken. The static initializer builds the only
 * instance and getInstance returns it, so the same object, which keeps no instance fields, can be
 * reused in every RxJava map call. Before doing any work each method checks the patch proxy and
 * returns a patched result when one is registered.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class SortListParser implements Func1<JsonElement, List<TravelSortAndStarBean>> {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SortListParser INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5224d037a64847b2d21eab8309042bd8",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5224d037a64847b2d21eab8309042bd8",
                    new Class[0], void.class);
            // With a patched static initializer INSTANCE stays null, and getInstance returns null
            // unless it is patched too.
            INSTANCE = null;
        } else {
            INSTANCE = new SortListParser();
        }
    }

    private SortListParser() {
    }

    @SuppressWarnings("unchecked")
    public static Func1<JsonElement, List<TravelSortAndStarBean>> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c6eaa7e6cbb1a9d1fc7a89b9d2975deb",
                4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1<JsonElement, List<TravelSortAndStarBean>>) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true, "c6eaa7e6cbb1a9d1fc7a89b9d2975deb", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TravelSortAndStarBean> call(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a347a3b22a55eaa5b6da1ffd3c442a4e",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (List<TravelSortAndStarBean>) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false,
                    "a347a3b22a55eaa5b6da1ffd3c442a4e", new Class[]{Object.class}, Object.class);
        }
        // A further patch check keyed on TripListToolBarApi's redirect can also short-circuit
        // parsing.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, null, TripListToolBarApi.changeQuickRedirect, true, "4c7009e199a23bf0a55c586881d07816",
                4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List<TravelSortAndStarBean>) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, TripListToolBarApi.changeQuickRedirect, true,
                    "4c7009e199a23bf0a55c586881d07816", new Class[]{JsonElement.class}, List.class);
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Returns null when "data" is missing; {"data":null} also gives null, because Gson returns
        // null for JSON null, while a non-array value goes to Gson without an array check.
        return jsonObject.has("data") ? TravelGsonHelper.getGson().<List<TravelSortAndStarBean>>fromJson(jsonObject.get("data"), new SortListTypeToken().getType()) : null;
    }
}
