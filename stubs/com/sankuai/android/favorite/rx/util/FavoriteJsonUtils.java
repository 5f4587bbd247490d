// Stand-in for the favorites library's FavoriteJsonUtils: the Favorite for a deal or a place given
// as JSON (its "id" is the favorite's id).
package com.sankuai.android.favorite.rx.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.android.favorite.rx.model.Favorite;

public final class FavoriteJsonUtils {

    private FavoriteJsonUtils() {
    }

    public static Favorite fromDealJson(String json) {
        return from(json, "deal");
    }

    public static Favorite fromPoiJson(String json) {
        return from(json, "poi");
    }

    private static Favorite from(String json, String type) {
        Favorite favorite = new Favorite();
        favorite.type = type;
        favorite.data = json;
        JsonElement element = json == null ? null : JsonParser.parseString(json);
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("id") && object.get("id").isJsonPrimitive()) favorite.id = object.get("id").getAsLong();
        }
        return favorite;
    }
}
