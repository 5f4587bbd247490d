// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// the configs of the contacts pages, by key, as the dialog and edit page look them up.
package com.meituan.android.contacts.config;

import java.util.HashMap;
import java.util.Map;

public final class CommonInfoConfigManager {

    private static final Map<String, AbstractCommonInfoConfig> CONFIGS = new HashMap<>();

    private CommonInfoConfigManager() {
    }

    public static synchronized void register(String key, AbstractCommonInfoConfig config) {
        CONFIGS.put(key, config);
    }

    public static synchronized AbstractCommonInfoConfig get(String key) {
        return CONFIGS.get(key);
    }
}
