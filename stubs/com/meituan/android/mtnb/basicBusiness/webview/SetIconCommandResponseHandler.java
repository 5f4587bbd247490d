// Stand-in for the larger app's web JS bridge (another module, not rebuilt): the JSON a page gets back
// for a title-bar icon it set: {"code", "handlerId", "data"}.
package com.meituan.android.mtnb.basicBusiness.webview;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.interfaces.JsResponse;

public final class SetIconCommandResponseHandler {

    private SetIconCommandResponseHandler() {
    }

    public static String getDataString(JsResponse response) {
        JsonObject object = new JsonObject();
        object.addProperty("code", response.getCode());
        object.addProperty("handlerId", response.getHandlerId());
        object.add("data", new Gson().toJsonTree(response.getData()));
        return object.toString();
    }
}
