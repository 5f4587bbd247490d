// Stand-in for the common utils library's ParseUtils: numbers from text, with a default for text
// that is empty or no number.
package com.sankuai.common.utils;

public final class ParseUtils {

    private ParseUtils() {
    }

    public static int parseInt(String text, int defaultValue) {
        return NumberParser.parseInt(text, defaultValue);
    }
}
