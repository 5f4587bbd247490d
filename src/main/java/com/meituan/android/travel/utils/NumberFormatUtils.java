/*
 * Formats doubles for display with one shared DecimalFormat, built once in the static initializer,
 * so every call uses the same pattern.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public final class NumberFormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The pattern "#.##" prints at most two fraction digits and no trailing zeros: 12.5 gives
     * "12.5", 3.0 gives "3" and 7.126 gives "7.13". The field is public, so any change made
     * through it affects every later formatNumber call.
     */
    public static DecimalFormat decimalFormat;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "61b4d6d3bddeb564a9f6b2065859d393", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "61b4d6d3bddeb564a9f6b2065859d393", new Class[0], void.class);
        } else {
            decimalFormat = new DecimalFormat("#.##");
        }
    }

    public NumberFormatUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49738000c1c75c6570e491cec063d0fd", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49738000c1c75c6570e491cec063d0fd", new Class[0], void.class);
        }
    }

    public static String formatNumber(double number) {
        if (PatchProxy.isSupport(new Object[]{Double.valueOf(number)}, null, changeQuickRedirect, true, "6603b395a8155a4d8847c61d3fdea52b", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Double.valueOf(number)}, null, changeQuickRedirect, true, "6603b395a8155a4d8847c61d3fdea52b", new Class[]{Double.TYPE}, String.class);
        }
        try {
            // DecimalFormat rounds with HALF_EVEN by default, so a value exactly halfway between
            // two hundredths rounds toward the even digit.
            return decimalFormat.format(number);
        } catch (Exception e) {
            return "#.##";
        }
    }
}
