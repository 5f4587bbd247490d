package com.dianping.eunomia;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for ModuleConfigManager of the Dianping platform libraries of the larger app: the module groups configured for a page key, as lists
 * of module keys. Nothing is fetched from a remote
 * config, so no page has groups and each page uses its own defaults.
 */
public final class ModuleConfigManager {
    private static final ModuleConfigManager INSTANCE = new ModuleConfigManager();
    private final Map<String, List<ArrayList<String>>> modules = new HashMap<>();

    private ModuleConfigManager() {
    }

    public static ModuleConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<ArrayList<String>> getModules(Context context, String pageKey) {
        return modules.get(pageKey);
    }
}
