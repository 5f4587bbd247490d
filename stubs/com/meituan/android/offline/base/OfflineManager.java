// Stand-in for the larger app's offline web package manager (another module, not rebuilt; no
// package server here): keeps which businesses asked to preload their offline packages.
package com.meituan.android.offline.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class OfflineManager {

    private static OfflineManager instance;

    private final Context context;
    private final Set<String> preloaded = Collections.synchronizedSet(new LinkedHashSet<String>());

    private OfflineManager(Context context) {
        this.context = context;
    }

    public static synchronized OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager(context.getApplicationContext());
        }
        return instance;
    }

    public void preload(String[] businesses) {
        preloaded.addAll(Arrays.asList(businesses));
    }

    /** The businesses asked to preload, in order. */
    public List<String> getPreloaded() {
        synchronized (preloaded) {
            return new ArrayList<>(preloaded);
        }
    }
}
