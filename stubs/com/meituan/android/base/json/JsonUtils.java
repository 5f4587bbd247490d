// Stand-in for the larger app's JSON helpers over the shared Gson.
package com.meituan.android.base.json;

import com.google.gson.Gson;
import com.meituan.android.base.BaseConfig;

import java.lang.reflect.Type;

public final class JsonUtils {

    private static final Gson GSON = BaseConfig.gson;

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
