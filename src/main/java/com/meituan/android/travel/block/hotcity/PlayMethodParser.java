/*
 * Turns one JSON object into a PlayMethod, and works as an Rx Func1 through call, which hands off
 * to parse and then to transform. transform reads poiList, title, jumpStr and moreTitle, each
 * through the shared Gson instance with its own type token. It returns null when the decoded
 * poiList is empty. parse turns an IOException from transform into null. Runtime exceptions pass
 * through, among them Gson's parse errors and getAsJsonObject on a non-object element. A missing
 * key reaches fromJson as a null element, which Gson turns into a null field.
 */
package com.meituan.android.travel.block.hotcity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.homepage.block.playmethod.PlayMethod;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.io.IOException;
import java.util.List;

public final class PlayMethodParser implements rx.functions.Func1<JsonElement, PlayMethod> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PlayMethod call(JsonElement jsonElement) {
        // Keeps the Rx entry point and the direct API on one code path.
        return parse(jsonElement);
    }

    public final PlayMethod parse(JsonElement jsonElement) {
        PlayMethod playMethod;
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a3aa4bb762d28db5305353acb9d6c556", 4611686018427387904L, new Class[]{JsonElement.class}, PlayMethod.class)) {
            return (PlayMethod) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a3aa4bb762d28db5305353acb9d6c556", new Class[]{JsonElement.class}, PlayMethod.class);
        }
        // Only IOException is caught here, and it leads to a null result; runtime exceptions reach
        // the caller.
        try {
            playMethod = transform(jsonElement);
        } catch (IOException e) {
            playMethod = null;
        }
        return playMethod;
    }

    private static PlayMethod transform(JsonElement jsonElement) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, null, PlayMethodParser.changeQuickRedirect, true, "01372195408c236c44133ec42d016df4", 4611686018427387904L, new Class[]{JsonElement.class}, PlayMethod.class)) {
            return (PlayMethod) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, PlayMethodParser.changeQuickRedirect, true, "01372195408c236c44133ec42d016df4", new Class[]{JsonElement.class}, PlayMethod.class);
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // The type token keeps the list's element type, which a plain List.class would lose to
        // erasure.
        List<PlayMethod.PoiCheckListModel> poiList = TravelGsonHelper.getGsonProvider().get().fromJson(asJsonObject.get("poiList"), new PoiCheckListTypeToken().getType());
        PlayMethod.Title title = TravelGsonHelper.getGsonProvider().get().fromJson(asJsonObject.get("title"), new TitleTypeToken().getType());
        String jumpStr = TravelGsonHelper.getGsonProvider().get().fromJson(asJsonObject.get("jumpStr"), new JumpStrTypeToken().getType());
        String moreTitle = TravelGsonHelper.getGsonProvider().get().fromJson(asJsonObject.get("moreTitle"), new MoreTitleTypeToken().getType());
        // The object is built before the POI check and is thrown away when that check fails; for
        // example, "poiList": [] yields null.
        PlayMethod playMethod = new PlayMethod(poiList, title, jumpStr, moreTitle);
        // no play method without POIs
        return CollectionUtils.isEmpty(poiList) ? null : playMethod;
    }
}
