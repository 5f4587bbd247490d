// Stand-in for the host app's A/B test client (v2): the group this device is in for an
// experiment, as AbTestManager gives it; null when not in any.
package com.sankuai.meituan.abtestv2;

import android.content.Context;

public final class AbTestV2Manager {
    private static AbTestV2Manager instance;

    private final Context context;

    private AbTestV2Manager(Context context) {
        this.context = context;
    }

    public static synchronized AbTestV2Manager getInstance(Context context) {
        if (instance == null) instance = new AbTestV2Manager(context);
        return instance;
    }

    public String getStrategy(String key) {
        return AbTestManager.getInstance(context).getStrategy(key);
    }
}
