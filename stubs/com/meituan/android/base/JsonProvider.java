// Stand-in for the larger app's shared Gson holder.
package com.meituan.android.base;

import com.google.gson.Gson;

public final class JsonProvider {

    public static final Gson gson = BaseConfig.gson;

    private JsonProvider() {
    }
}
