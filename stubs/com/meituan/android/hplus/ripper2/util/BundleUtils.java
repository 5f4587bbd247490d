// Stand-in for the hplus "ripper2" page framework: compares request argument bundles.
package com.meituan.android.hplus.ripper2.util;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Objects;

public final class BundleUtils {

    private BundleUtils() {
    }

    /** Same keys with equal values (arrays and nested bundles compared by content); two nulls are equal. */
    public static boolean isEqual(Bundle a, Bundle b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || !a.keySet().equals(b.keySet())) {
            return false;
        }
        for (String key : a.keySet()) {
            Object x = a.get(key);
            Object y = b.get(key);
            if (x instanceof Bundle && y instanceof Bundle) {
                if (!isEqual((Bundle) x, (Bundle) y)) {
                    return false;
                }
            } else if (x != null && y != null && x.getClass().isArray() && y.getClass().isArray()) {
                if (!Arrays.deepEquals(new Object[]{x}, new Object[]{y})) {
                    return false;
                }
            } else if (!Objects.equals(x, y)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isDifferent(Bundle a, Bundle b) {
        return !isEqual(a, b);
    }
}
