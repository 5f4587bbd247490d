// Stand-in for the larger app's web JS bridge library (another module, not rebuilt): reads one
// entry of the JSON object a JS call passes; a string entry as its text, any other as its JSON.
package com.meituan.android.hbnbridge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class JsBridgeUtils {

    private JsBridgeUtils() {
    }

    /** The entry's value, or null when the text is no JSON object or has no such entry. */
    public static String getValue(String json, String key) {
        if (json == null) {
            return null;
        }
        JsonElement root;
        try {
            root = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
        if (!root.isJsonObject()) {
            return null;
        }
        JsonObject object = root.getAsJsonObject();
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() ? value.getAsString() : value.toString();
    }
}
