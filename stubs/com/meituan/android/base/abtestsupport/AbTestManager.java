// Stand-in for the larger app's A/B test manager: the strategy of each test key. The test server
// is not rebuilt: a key has the strategy a caller (a test) set, else none (null).
package com.meituan.android.base.abtestsupport;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AbTestManager {

    private static final AbTestManager INSTANCE = new AbTestManager();

    private final Map<String, String> strategies = new ConcurrentHashMap<>();

    private AbTestManager() {
    }

    public static AbTestManager getInstance(Context context) {
        return INSTANCE;
    }

    public static String getStrategy(Context context, String key) {
        return INSTANCE.getStrategy(key);
    }

    public String getStrategy(String key) {
        return key == null ? null : strategies.get(key);
    }

    public void setStrategy(String key, String strategy) {
        if (strategy == null) {
            strategies.remove(key);
        } else {
            strategies.put(key, strategy);
        }
    }
}
