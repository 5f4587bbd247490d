// Stand-in for the larger app's Gson provider: one shared Gson.
package com.meituan.android.base;

import com.google.gson.Gson;

public final class GsonProvider {

    public static final Gson gson = BaseConfig.gson;
    private static final GsonProvider INSTANCE = new GsonProvider();

    private GsonProvider() {
    }

    public static GsonProvider getInstance() {
        return INSTANCE;
    }

    public static Gson getGson() {
        return gson;
    }

    public Gson get() {
        return gson;
    }
}
