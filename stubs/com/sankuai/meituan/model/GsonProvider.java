// Stand-in for the model library's GsonProvider: the app's shared Gson. Type adapters added before
// build() are part of the Gson that get() gives from then on.
package com.sankuai.meituan.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class GsonProvider {
    private static final GsonProvider INSTANCE = new GsonProvider();

    private final GsonBuilder builder = new GsonBuilder();
    private volatile Gson gson = new Gson();

    private GsonProvider() {
    }

    public static GsonProvider getInstance() {
        return INSTANCE;
    }

    /** Registers a JsonSerializer, JsonDeserializer, InstanceCreator or TypeAdapter for type. */
    public synchronized GsonProvider addGsonAdapter(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    /** Makes the Gson that get() gives, with the adapters added so far. */
    public synchronized Gson build() {
        gson = builder.create();
        return gson;
    }

    public Gson get() {
        return gson;
    }
}
