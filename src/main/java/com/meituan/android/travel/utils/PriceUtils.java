/*
 * Parses numeric strings with a fallback and formats prices for display. The parse methods trim
 * the input and return a fallback on null, blank or malformed text, so callers never see a parsing
 * exception. formatPrice writes a number with at most two decimals through one shared
 * DecimalFormat. formatStrikethroughPrice puts that text into a string resource and strikes it
 * through. As in the sibling utilities, each member first offers its call to PatchProxy through
 * changeQuickRedirect.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public final class PriceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The pattern "0.##" keeps at least one integer digit and up to two decimals, dropping
     * trailing zeros: 12.5 gives "12.5", 12.0 gives "12" and 0.456 gives "0.46". One instance is
     * shared by every caller of formatPrice.
     */
    private static DecimalFormat decimalFormat;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f2d09ec04191aacb162f11a0c8632ba9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f2d09ec04191aacb162f11a0c8632ba9", new Class[0], Void.TYPE);
        } else {
            decimalFormat = new DecimalFormat("0.##");
        }
    }

    public PriceUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19269ca75b910b7373206c5de95dc065", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19269ca75b910b7373206c5de95dc065", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns j for null, empty or blank input and for any text Long.parseLong rejects. " 42 "
     * gives 42, while "4.2" or a value beyond the long range gives j.
     */
    public static long parseLongOrDefault(String str, long j) {
        if (PatchProxy.isSupport(new Object[]{str, new Long(j)}, null, changeQuickRedirect, true, "969e821c55f2b70a2ef71132512ff80f", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{str, new Long(j)}, null, changeQuickRedirect, true, "969e821c55f2b70a2ef71132512ff80f", new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
        }
        if (!TextUtils.isEmpty(str)) {
            // Trimming before the second emptiness check lets whitespace-only input fall back to j
            // without throwing and catching an exception.
            String trim = str.trim();
            try {
                if (!TextUtils.isEmpty(trim)) {
                    j = Long.parseLong(trim);
                }
            } catch (Exception e) {
            }
        }
        return j;
    }

    /**
     * Same rules as parseLongOrDefault but using Integer.parseInt, so "3000000000" overflows int
     * and gives i.
     */
    public static int parseIntOrDefault(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "e6b9db3597eb0b05d82bc5babc93b840", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "e6b9db3597eb0b05d82bc5babc93b840", new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (!TextUtils.isEmpty(str)) {
            String trim = str.trim();
            try {
                if (!TextUtils.isEmpty(trim)) {
                    i = Integer.parseInt(trim);
                }
            } catch (Exception e) {
            }
        }
        return i;
    }

    // The fallback is always 0, whatever is passed as f.
    public static float parseFloatOrDefault(String str, float f) {
        if (PatchProxy.isSupport(new Object[]{str, new Float(0.0f)}, null, changeQuickRedirect, true, "bb0febc7fe2075da7fc7005d59f8ccae", 4611686018427387904L, new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{str, new Float(0.0f)}, null, changeQuickRedirect, true, "bb0febc7fe2075da7fc7005d59f8ccae", new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        // Float.parseFloat accepts forms such as "1e3" and "NaN", which come back as 1000.0 and
        // NaN rather than as the fallback.
        float result = 0.0f;
        if (!TextUtils.isEmpty(str)) {
            String trim = str.trim();
            try {
                if (!TextUtils.isEmpty(trim)) {
                    result = Float.parseFloat(trim);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * As in the float version, the fallback is 0.0 whatever d holds. Null, blank or unparsable
     * text gives 0.0, and " 9.9 " gives 9.9.
     */
    public static double parseDoubleOrDefault(String str, double d) {
        if (PatchProxy.isSupport(new Object[]{str, new Double(0.0d)}, null, changeQuickRedirect, true, "e50b9cae8facd9784f2fe7ab7f9f85ae", 4611686018427387904L, new Class[]{String.class, Double.TYPE}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{str, new Double(0.0d)}, null, changeQuickRedirect, true, "e50b9cae8facd9784f2fe7ab7f9f85ae", new Class[]{String.class, Double.TYPE}, Double.TYPE)).doubleValue();
        }
        if (TextUtils.isEmpty(str)) {
            return 0.0d;
        }
        String trim = str.trim();
        try {
            return TextUtils.isEmpty(trim) ? 0.0d : Double.parseDouble(trim);
        } catch (Exception e) {
            return 0.0d;
        }
    }

    /**
     * Returns an empty string if formatting throws, so callers never get null.
     */
    public static String formatPrice(double d) {
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "d503964e0e492a132c69333d23236018", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "d503964e0e492a132c69333d23236018", new Class[]{Double.TYPE}, String.class);
        }
        try {
            return decimalFormat.format(d);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The formatted price is inserted into the trip_travel__price_format resource. Everything from
     * index 1 to the end is then struck through, leaving whatever character the resource puts
     * first without a line.
     */
    public static CharSequence formatStrikethroughPrice(Context context, double d) {
        if (PatchProxy.isSupport(new Object[]{context, new Double(d)}, null, changeQuickRedirect, true, "c0477c72f02c4cdde25559a65c023412", 4611686018427387904L, new Class[]{Context.class, Double.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{context, new Double(d)}, null, changeQuickRedirect, true, "c0477c72f02c4cdde25559a65c023412", new Class[]{Context.class, Double.TYPE}, CharSequence.class);
        }
        String string = context.getResources().getString(R.string.trip_travel__price_format, formatPrice(d));
        SpannableString spannableString = new SpannableString(string);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge of the
        // span is not struck through.
        spannableString.setSpan(new StrikethroughSpan(), 1, string.length(), 33);
        return spannableString;
    }
}
