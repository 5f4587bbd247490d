package com.dianping.titans.js;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for JsHandlerFactory of the Titans web container of the larger app (not rebuilt): the
 * handlers registered for the JS bridge methods pages may call, and the messages published to the
 * pages, both kept here since no page is running.
 */
public final class JsHandlerFactory {
    private static final Map<String, Class<?>> HANDLERS = new HashMap<>();
    private static final List<JSONObject> PUBLISHED = Collections.synchronizedList(new ArrayList<JSONObject>());

    private JsHandlerFactory() {
    }

    public static synchronized void registerJsHandler(String method, Class<?> handlerClass) {
        HANDLERS.put(method, handlerClass);
    }

    public static void publish(JSONObject message) {
        if (message != null) {
            PUBLISHED.add(message);
        }
    }
}
