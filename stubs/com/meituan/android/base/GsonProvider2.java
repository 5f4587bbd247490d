// Stand-in for the larger app's second Gson provider, with its JSON helpers.
package com.meituan.android.base;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonProvider2 {

    public static final Gson gson = BaseConfig.gson;
    private static final GsonProvider2 INSTANCE = new GsonProvider2();

    private GsonProvider2() {
    }

    public static GsonProvider2 getInstance() {
        return INSTANCE;
    }

    public static Gson getGson() {
        return gson;
    }

    public Gson get() {
        return gson;
    }

    public static final class JsonUtils {

        private JsonUtils() {
        }

        public static String toJson(Object object) {
            return gson.toJson(object);
        }

        public static <T> T fromJson(String json, Class<T> type) {
            return gson.fromJson(json, type);
        }

        public static <T> T fromJson(String json, Type type) {
            return gson.fromJson(json, type);
        }
    }
}
