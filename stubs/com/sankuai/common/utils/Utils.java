// Stand-in for the common utils library's Utils: a distance in metres split into its unit and
// its number, {"m", "350"} or {"km", "1.2"}.
package com.sankuai.common.utils;

import java.util.Locale;

public final class Utils {

    private Utils() {
    }

    public static String[] formatDistance(double metres) {
        if (metres < 1000) return new String[]{"m", String.valueOf(Math.round(metres))};
        return new String[]{"km", String.format(Locale.US, "%.1f", metres / 1000d)};
    }
}
