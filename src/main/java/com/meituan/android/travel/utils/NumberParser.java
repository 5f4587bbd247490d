/*
 * Holds two static number helpers. parseLong turns trimmed text into a long and falls back to 0,
 * while compareWithTolerance compares two doubles and treats values within 1e-6 of each other as
 * equal. Each method first offers the call to PatchProxy through changeQuickRedirect and only runs
 * its own body when isSupport returns false.
 */
package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NumberParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NumberParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    // defaultResult is not used; 0 is returned for empty or unparsable input
    public static long parseLong(String str, long defaultResult) {
        long d = 0;
        if (PatchProxy.isSupport(new Object[]{str, new Long(d)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{str, new Long(d)}, null, changeQuickRedirect, true, "", new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
        }
        // Trimming first lets " 42 " parse as 42. Input made only of whitespace becomes empty and
        // returns 0.
        String str2 = str.trim();
        if (TextUtils.isEmpty(str2)) {
            return d;
        }
        try {
            return Long.parseLong(str2);
        } catch (Exception e) {
            return d;
        }
    }

    // values closer than 1e-6 count as equal
    public static int compareWithTolerance(double a, double b) {
        // Example: a=1.0000001 and b=1.0 differ by 1e-7, which lies inside both bounds, so the
        // result is 0. With a=1.1 and b=1.0 the difference falls outside, and Double.compare
        // returns 1.
        return PatchProxy.isSupport(new Object[]{new Double(a), new Double(b)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Double(a), new Double(b)}, null, changeQuickRedirect, true, "", new Class[]{Double.TYPE, Double.TYPE}, Integer.TYPE)).intValue() : !(a - b > -1.0E-6d) || !(a - b < 1.0E-6d) ? Double.compare(a, b) : 0;
    }

}
