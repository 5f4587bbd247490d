// Stand-in for the larger app's price formatter: at most two decimals, no trailing zeros
// (12.5 gives "12.5", 12.0 gives "12").
package com.meituan.android.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(double price) {
        BigDecimal value = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return value.toPlainString();
    }
}
