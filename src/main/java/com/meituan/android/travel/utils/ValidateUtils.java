/*
 * Groups small input checks and string clean-ups: phone, email and postal-code validation,
 * trimming, space removal, and decimal formatting. Formatting goes through one DecimalFormat built
 * once in the static initializer. The validators return plain booleans, while trimString and
 * removeSpaces return null for null input.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public final class ValidateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every formatDecimal call. It is set in the static block with the pattern "0.##",
     * which gives at most two fraction digits and no trailing zeros.
     */
    private static DecimalFormat decimalFormat;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5ebce8efc27a4e8d6bce10a2f3876068", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5ebce8efc27a4e8d6bce10a2f3876068", new Class[0], Void.TYPE);
        } else {
            decimalFormat = new DecimalFormat("0.##");
        }
    }

    public ValidateUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f8856b155d4cdda02e95df898400f7a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f8856b155d4cdda02e95df898400f7a", new Class[0], Void.TYPE);
        }
    }

    public static boolean isValidPhone(String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, null, changeQuickRedirect, true, "d07de5c123fecd7b51cce3fa5ab395cc", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{phone}, null, changeQuickRedirect, true, "d07de5c123fecd7b51cce3fa5ab395cc", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // phone must be non-null, since length() is called on it directly. Anything not exactly 11
        // characters long or not starting with "1" is rejected before any regex work.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            return false;
        }
        // With the length fixed at 11, find on \d{11} succeeds only when every character is a
        // digit.
        if (Pattern.compile("(\\d{11})").matcher(phone).find()) {
            return true;
        }
        return false;
    }

    public static boolean isValidEmail(String email) {
        if (PatchProxy.isSupport(new Object[]{email}, null, changeQuickRedirect, true, "3a30ecbd176919ea13fcea5e1f835931", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{email}, null, changeQuickRedirect, true, "3a30ecbd176919ea13fcea5e1f835931", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (Pattern.compile("^[a-z0-9A-Z](?:[_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$").matcher(email).find()) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatDecimal(double value) {
        if (PatchProxy.isSupport(new Object[]{new Double(value)}, null, changeQuickRedirect, true, "51d140de77c77878364d669db9a3add6", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(value)}, null, changeQuickRedirect, true, "51d140de77c77878364d669db9a3add6", new Class[]{Double.TYPE}, String.class);
        }
        // Example: 3.0 gives "3", 2.5 gives "2.5" and 1.236 gives "1.24".
        return decimalFormat.format(value);
    }

    public static String trimString(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, "fd2d99f40332b7180121b636f9a32a60", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, "fd2d99f40332b7180121b636f9a32a60", new Class[]{String.class}, String.class);
        }
        return content == null ? null : content.trim();
    }

    public static String removeSpaces(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, "a35748f149e1f86660c14d826fc14994", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, "a35748f149e1f86660c14d826fc14994", new Class[]{String.class}, String.class);
        }
        // replaceAll treats " " as a regex that matches only the space character. Unlike
        // trimString, it leaves tabs and other whitespace in place.
        return content == null ? null : content.replaceAll(" ", "");
    }

    public static boolean isValidPostalCode(String postalCode) {
        if (PatchProxy.isSupport(new Object[]{postalCode}, null, changeQuickRedirect, true, "e9245f44f8ef58f44c3f7922cb9c1793", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{postalCode}, null, changeQuickRedirect, true, "e9245f44f8ef58f44c3f7922cb9c1793", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (postalCode == null || postalCode.length() != 6 || !CollectionUtils2.isNumeric(postalCode)) {
            return false;
        } else {
            return true;
        }
    }
}
