// Stand-in for the common utils library's NumberUtils: numbers from text, with a default for text
// that is empty or no number.
package com.sankuai.common.utils;

public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseInt(String text, int defaultValue) {
        return NumberParser.parseInt(text, defaultValue);
    }

    public static long parseLong(String text, long defaultValue) {
        return NumberParser.parseLong(text, defaultValue);
    }

    public static double parseDouble(String text, double defaultValue) {
        return NumberParser.parseDouble(text, defaultValue);
    }
}
