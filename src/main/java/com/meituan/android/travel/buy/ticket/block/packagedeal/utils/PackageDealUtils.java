/*
 * Static helpers for the package-deal quantity stepper and price label. They pick the enabled or
 * disabled stepper drawables, decide whether a count may step up, move a CountLimit toward a
 * target count, and build a styled price string. adjustCount relies on isWithinRange to gate
 * increases and on isPositive to gate decreases, and it changes the CountLimit in place. Each
 * method first asks Robust's PatchProxy whether a redirect is installed and, if so, returns the
 * dispatched result instead of running its own body.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel.PriceStockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PackageDealUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageDealUtils() {
        // The class holds no state; the constructor body only gives a patch the chance to take
        // over construction.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67039116fa1497c9ad6e3929c24f644f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67039116fa1497c9ad6e3929c24f644f", new Class[0], Void.TYPE);
        }
    }

    public static int getDecreaseIcon(boolean enabled) {
        // Enabled selects the active decrease drawable and disabled the inactive one. The flag is
        // boxed as a Byte of 1 or 0 only for the PatchProxy arguments.
        return !PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "382409c1725bf721b01841cef78d59c6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Integer.TYPE) ? enabled ? R.drawable.trip_travel__decrease_on : R.drawable.trip_travel__decrease_off : ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "382409c1725bf721b01841cef78d59c6", new Class[]{Boolean.TYPE}, Integer.TYPE)).intValue();
    }

    public static int getIncreaseIcon(boolean enabled) {
        return !PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "e2917b711ba0a5b523084ffc7a447134", 4611686018427387904L, new Class[]{Boolean.TYPE}, Integer.TYPE) ? enabled ? R.drawable.trip_travel__increase_on : R.drawable.trip_travel__increase_off : ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "e2917b711ba0a5b523084ffc7a447134", new Class[]{Boolean.TYPE}, Integer.TYPE)).intValue();
    }

    /**
     * The test is strictly greater than zero, so 0 counts as not positive. adjustCount uses this
     * to refuse lowering a count that is already zero or negative.
     */
    public static boolean isPositive(int value) {
        return !PatchProxy.isSupport(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, "a7825dea2457b402235d0adac9db173d", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? value > 0 : ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, "a7825dea2457b402235d0adac9db173d", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
    }

    /**
     * Checks whether the next value the count would take still fits every limit. Its page count
     * for pageSize must not exceed maxPageCount, and it must be no more than both maxCount and
     * upperLimit; both bounds are inclusive.
     */
    public static boolean isWithinRange(int count, int nextCount, int maxCount, int upperLimit, int maxPageCount, int pageSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), new Integer(nextCount), new Integer(maxCount), new Integer(upperLimit), new Integer(maxPageCount), new Integer(pageSize)}, null, changeQuickRedirect, true, "eda8ef842b7b5b6674052ba1d024119f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(count), new Integer(nextCount), new Integer(maxCount), new Integer(upperLimit), new Integer(maxPageCount), new Integer(pageSize)}, null, changeQuickRedirect, true, "eda8ef842b7b5b6674052ba1d024119f", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // From zero the count jumps to the given starting value, otherwise it steps up by one
        if (count != 0) {
            nextCount = count + 1;
        }
        // Example: count 3, maxCount 5 and upperLimit 4 give nextCount 4, which passes both bounds
        // if its page count fits. With count 4, the next value 5 exceeds upperLimit, so the result
        // is false.
        return VisitorUtils.getPageCount(nextCount, pageSize) <= maxPageCount && nextCount <= maxCount && upperLimit >= nextCount;
    }

    /**
     * Moves countLimit.count to targetCount and returns whether it changed; callers read the new
     * count from the same object. Raising is allowed only when the next step from the current
     * count passes isWithinRange, with minCount as the first step from zero. Lowering is allowed
     * whenever the current count is positive and above the target, with no check against minCount.
     */
    public static boolean adjustCount(PriceStockState.CountLimit countLimit, int targetCount, int upperLimit, int maxPageCount, int pageSize) {
        if (!PatchProxy.isSupport(new Object[]{countLimit, new Integer(targetCount), new Integer(upperLimit), new Integer(maxPageCount), new Integer(pageSize)}, null, changeQuickRedirect, true, "e747dc17f5d03b9041a611b2b6ea674c", 4611686018427387904L, new Class[]{PriceStockState.CountLimit.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            if (countLimit == null) {
                return false;
            }
            // Only the immediate next step is range-checked, not targetCount itself, so a jump of
            // several units succeeds when the first step fits. Example: count 0, minCount 1,
            // target 1 and roomy limits give nextCount 1, so count becomes 1 and true is returned.
            if (countLimit.count < targetCount && isWithinRange(countLimit.count, countLimit.minCount, countLimit.maxCount, upperLimit, maxPageCount, pageSize)) {
                countLimit.count = targetCount;
                return true;
            } else if (countLimit.count <= targetCount || !isPositive(countLimit.count)) {
                return false;
            } else {
                // Here count is positive and above the target, so it drops straight to the target.
                // Example: 3 becomes 2 and true is returned.
                countLimit.count = targetCount;
                return true;
            }
        } else {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{countLimit, new Integer(targetCount), new Integer(upperLimit), new Integer(maxPageCount), new Integer(pageSize)}, null, changeQuickRedirect, true, "e747dc17f5d03b9041a611b2b6ea674c", new Class[]{PriceStockState.CountLimit.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
    }

    public static SpannableString formatPrice(Context context, double price) {
        if (PatchProxy.isSupport(new Object[]{context, new Double(price)}, null, changeQuickRedirect, true, "d8ecdadfb57fd8adc722a4fbb4e416d7", 4611686018427387904L, new Class[]{Context.class, Double.TYPE}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{context, new Double(price)}, null, changeQuickRedirect, true, "d8ecdadfb57fd8adc722a4fbb4e416d7", new Class[]{Context.class, Double.TYPE}, SpannableString.class);
        } else if (context == null) {
            return null;
        } else {
            StringBuilder format = new StringBuilder().append(PriceFormatUtils.formatYuan(price));
            // The formatted yuan amount is substituted into a template resource, which decides
            // what text surrounds the amount.
            String string = context.getResources().getString(R.string.trip_travel__format_price_rmb_str, format);
            SpannableString spannableString = new SpannableString(string);
            // The second argument true makes the size 19 density-independent pixels rather than
            // raw pixels.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(19, true);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.trip_travel__red16));
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The size span starts at index 1, so the
            // first character keeps the default size while the rest is enlarged; the colour span
            // covers the whole string.
            spannableString.setSpan(absoluteSizeSpan, 1, string.length(), 18);
            spannableString.setSpan(foregroundColorSpan, 0, string.length(), 18);
            return spannableString;
        }
    }
}
