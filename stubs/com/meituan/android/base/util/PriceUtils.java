// Stand-in for the larger app's price helper: at most two decimals, no trailing zeros.
package com.meituan.android.base.util;

public final class PriceUtils {

    private PriceUtils() {
    }

    public static String formatPrice(double price) {
        return PriceFormatter.format(price);
    }
}
