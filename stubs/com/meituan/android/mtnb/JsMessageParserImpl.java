// Stand-in for the larger app's web JS bridge (another module, not rebuilt): reads a page's message,
// a JSON object {"module", "method", "args", "callbackId"}; args that are an object are kept as
// their JSON text.
package com.meituan.android.mtnb;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.interfaces.JsMessage;

public class JsMessageParserImpl {

    /** The message, or null when the text is no JSON object. */
    public JsMessage get(String json) {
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
        JsMessage message = new JsMessage();
        message.setModule(text(object, "module"));
        message.setMethod(text(object, "method"));
        message.setArgs(text(object, "args"));
        message.setCallbackId(text(object, "callbackId"));
        return message;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
