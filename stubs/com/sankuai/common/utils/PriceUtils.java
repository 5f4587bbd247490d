// Stand-in for the common utils library's PriceUtils: prices as text in yuan ("12", "12.5"); a
// price given in whole fen (long, int) is turned into yuan first.
package com.sankuai.common.utils;

public final class PriceUtils {

    private PriceUtils() {
    }

    public static String formatPrice(double price) {
        return PriceFormatUtils.format(price);
    }

    public static String formatPrice(float price) {
        return PriceFormatUtils.format(price);
    }

    /** A price in fen (1/100 yuan), as yuan: 1250 gives "12.5". */
    public static String formatPrice(long fen) {
        return PriceFormatUtils.format(fen / 100.0d);
    }
}
