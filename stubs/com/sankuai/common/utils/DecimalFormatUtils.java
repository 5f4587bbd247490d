// Stand-in for the common utils library's DecimalFormatUtils: numbers as text with at most two
// decimals and no trailing zeros.
package com.sankuai.common.utils;

public final class DecimalFormatUtils {

    private DecimalFormatUtils() {
    }

    public static String format(double value) {
        return PriceFormatUtils.format(value);
    }
}
