// Stand-in for the hotel platform's "bear seek" helper: it keeps the settings it is given and, when
// asked to seek, notes which of the configured apps are installed on this device (by package-name
// prefix). The statistics it would report to are not rebuilt.
package com.meituan.hotel.android.hplus.bearseek;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class BearSeekHelper {

    private static volatile BearSeekConfig config;
    private static volatile Context context;
    private static final Set<String> FOUND = new TreeSet<>();

    private BearSeekHelper() {
    }

    public static void init(BearSeekConfig bearSeekConfig) {
        config = bearSeekConfig;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void start(Context ctx) {
        init(ctx);
        seekFood(ctx);
    }

    /** The keys of the configured apps the last seek found installed. */
    public static Set<String> getFoundApps() {
        synchronized (FOUND) {
            return new TreeSet<>(FOUND);
        }
    }

    /** Looks for the configured apps among the installed packages. */
    public static void seekFood(Context ctx) {
        BearSeekConfig current = config;
        if (current == null || current.getAppPackages() == null) {
            return;
        }
        synchronized (FOUND) {
            FOUND.clear();
            for (PackageInfo info : ctx.getPackageManager().getInstalledPackages(0)) {
                for (Map.Entry<String, String[]> entry : current.getAppPackages().entrySet()) {
                    if (info.packageName.startsWith(TextUtils.join(".", entry.getValue()))) {
                        FOUND.add(entry.getKey());
                    }
                }
            }
        }
    }
}
