// Stand-in for the larger app's shared Gson holder.
package com.meituan.android.base;

import com.google.gson.Gson;

public final class JsonHolder {

    public static final Gson GSON = BaseConfig.gson;

    private JsonHolder() {
    }
}
