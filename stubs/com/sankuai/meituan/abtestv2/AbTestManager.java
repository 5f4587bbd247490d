// Stand-in for the host app's A/B test client: the group this device is in for an experiment,
// from the preferences "abtest_strategies" (key to group); null when not in any.
package com.sankuai.meituan.abtestv2;

import android.content.Context;

public final class AbTestManager {
    private static AbTestManager instance;

    private final Context context;

    private AbTestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AbTestManager getInstance(Context context) {
        if (instance == null) instance = new AbTestManager(context);
        return instance;
    }

    public String getStrategy(String key) {
        return context.getSharedPreferences("abtest_strategies", Context.MODE_PRIVATE).getString(key, null);
    }
}
