// Stand-in for the common utils library's PriceFormatUtils: prices in yuan as text, with at most
// two decimals and no trailing zeros ("12", "12.5", "12.35").
package com.sankuai.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PriceFormatUtils {

    private PriceFormatUtils() {
    }

    public static String formatPrice(double price) {
        return format(price);
    }

    public static String formatPrice(float price) {
        return format(price);
    }

    public static String formatPrice(int price) {
        return String.valueOf(price);
    }

    /** A price given as text; text that is no number comes back as it is. */
    public static String formatPrice(String price) {
        try {
            return format(Double.parseDouble(price.trim()));
        } catch (RuntimeException e) {
            return price;
        }
    }

    public static String format(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) return String.valueOf(price);
        BigDecimal value = new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }

    public static String format(float price) {
        return format(Double.parseDouble(Float.toString(price)));
    }
}
