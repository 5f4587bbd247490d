/*
 * Converts prices between integer cents and yuan amounts, and formats yuan for display. Cents to
 * yuan divides by 100.0 and hands the result to TravelCompatUtils or PriceUtils. Yuan to cents
 * multiplies by 100 and rounds through one shared static DecimalFormat, created once in the static
 * initializer. Every method first lets PatchProxy redirect it to a registered replacement.
 */
package com.meituan.android.travel.buy.common.utils;

import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public final class PriceFormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The pattern "##" prints no fraction digits and no grouping separators, so its output is a
     * plain integer string that Integer.parseInt can read.
     */
    private static DecimalFormat decimalFormat;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "08769ecc2bba0865acbe02fc2f203960", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "08769ecc2bba0865acbe02fc2f203960", new Class[0], Void.TYPE);
        } else {
            decimalFormat = new DecimalFormat("##");
        }
    }

    public static double centsToYuan(int i) {
        // Floating division keeps the fraction: 1999 cents becomes 19.99 before normalizeDouble is
        // applied.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "fb9e8076e798116e831a99f58edf0331", 4611686018427387904L, new Class[]{Integer.TYPE}, Double.TYPE) ? ((Double) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "fb9e8076e798116e831a99f58edf0331", new Class[]{Integer.TYPE}, Double.TYPE)).doubleValue() : TravelCompatUtils.normalizeDouble(i / 100.0d);
    }

    public static String centsToYuanText(int i) {
        // Formats the divided amount directly, without the normalizeDouble step that centsToYuan
        // applies.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "30b5023c491a36d42a3fa1380054430b", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "30b5023c491a36d42a3fa1380054430b", new Class[]{Integer.TYPE}, String.class) : PriceUtils.formatPrice(i / 100.0d);
    }

    public static int yuanToCents(double d) {
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "353fc41c61aaa99cb39c69cbee4d0662", 4611686018427387904L, new Class[]{Double.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "353fc41c61aaa99cb39c69cbee4d0662", new Class[]{Double.TYPE}, Integer.TYPE)).intValue();
        }
        try {
            // DecimalFormat rounds half-even by default: 0.125 yuan gives 12.5 cents, formatted as
            // "12", while 2.5 yuan gives "250", which is 250 cents.
            return Integer.parseInt(decimalFormat.format(d * 100.0d));
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatYuan(double d) {
        return PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "805c75264401962682b1715611e78e43", 4611686018427387904L, new Class[]{Double.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "805c75264401962682b1715611e78e43", new Class[]{Double.TYPE}, String.class) : PriceUtils.formatPrice(d);
    }

    /**
     * Every member is static and there is no instance state, so the constructor only carries the
     * patch hook.
     */
    public PriceFormatUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66131ee867e12ab1930278f05af43882", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66131ee867e12ab1930278f05af43882", new Class[0], Void.TYPE);
        }
    }
}
