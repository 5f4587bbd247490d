// Stand-in for the larger app's hybrid (web / native) url rules: which urls open natively. No
// rules are loaded here, so every url stays as it is.
package com.meituan.android.base.hybrid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HybridHelper {

    private static final HybridHelper INSTANCE = new HybridHelper();

    private final Map<String, String> rules = new ConcurrentHashMap<>();

    private HybridHelper() {
    }

    public static HybridHelper getInstance() {
        return INSTANCE;
    }

    public void addRule(String webUrl, String nativeUri) {
        rules.put(webUrl, nativeUri);
    }

    /** The native uri a web url maps to, else the url itself. */
    public String map(String url) {
        String mapped = url == null ? null : rules.get(url);
        return mapped == null ? url : mapped;
    }
}
