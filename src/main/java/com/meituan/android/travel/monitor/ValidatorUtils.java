package com.meituan.android.travel.monitor;

import com.meituan.android.hplus.ripper.block.RipperBlock;

/**
 * Asks a data object whether a block shows it; data that cannot tell counts as not shown.
 */
public final class ValidatorUtils {

    private ValidatorUtils() {
    }

    public static boolean checkValidator(Object target, RipperBlock block) {
        if (target instanceof Validatable) {
            return ((Validatable) target).isValid(block);
        }
        return false;
    }
}
