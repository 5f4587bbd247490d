// Stand-in for the trip Picasso fork's registry of image urls: remembers, for each url loaded, the
// module that asked for it.
package com.meituan.android.trippicasso;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageUrlRegistry {

    private static final Map<String, String> MODULES = new ConcurrentHashMap<>();

    private ImageUrlRegistry() {
    }

    public static void register(String url, String module) {
        if (url != null && module != null) {
            MODULES.put(url, module);
        }
    }

    public static String getModule(String url) {
        return url == null ? null : MODULES.get(url);
    }
}
