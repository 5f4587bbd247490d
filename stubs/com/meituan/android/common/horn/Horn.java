// Stand-in for the larger app's remote-config service. The config server is not rebuilt: a key's
// config is what the local cache (shared preferences "horn") holds, handed to the callback as a
// cached result when it registers.
package com.meituan.android.common.horn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Horn {

    private static final Map<String, HornCallback> CALLBACKS = new ConcurrentHashMap<>();
    private static volatile SharedPreferences cache;

    private Horn() {
    }

    public static void init(Context context) {
        cache = context.getSharedPreferences("horn", Context.MODE_PRIVATE);
    }

    public static void register(String key, HornCallback callback) {
        CALLBACKS.put(key, callback);
        if (cache != null) {
            callback.onChanged(true, cache.getString(key, null));
        }
    }

    /** The callback registered for a key, or null: how a test hands a config to its owner. */
    public static HornCallback callback(String key) {
        return CALLBACKS.get(key);
    }
}
