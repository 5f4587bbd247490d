// Stand-in for the common utils library's PhoneUtils: whether text is a mobile phone number.
package com.sankuai.common.utils;

import java.util.regex.Pattern;

public final class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneUtils() {
    }

    /** True for an 11-digit mobile number starting with 1 (spaces and dashes are ignored). */
    public static boolean isPhoneNumber(String text) {
        return text != null && MOBILE.matcher(text.replaceAll("[\\s-]", "")).matches();
    }
}
