// Stand-in for the larger app's JSON helper: the shared Gson.
package com.meituan.android.base;

import com.google.gson.Gson;

public final class JsonUtils {

    public static final Gson gson = BaseConfig.gson;

    private JsonUtils() {
    }
}
