// Stand-in for the statistics SDK's helpers: the page key of an activity, fragment or view.
package com.meituan.android.common.statistics.utils;

public final class AppUtil {

    private AppUtil() {
    }

    /** A key that names one page object: its class and identity. */
    public static String generatePageInfoKey(Object page) {
        if (page == null) {
            return "";
        }
        return page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
