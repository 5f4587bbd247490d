// Stand-in for the larger app's order helper: the kind of order a deal type makes.
package com.meituan.android.base.util;

public final class OrderUtils {

    public enum OrderType {
        NORMAL,
        LOTTERY,
        PREPAY
    }

    private OrderUtils() {
    }

    /** The same for a deal type given as text; text that is not a number is a normal deal. */
    public static OrderType getOrderType(String dealType) {
        try {
            return getOrderType(dealType == null ? 0 : Integer.parseInt(dealType.trim()));
        } catch (NumberFormatException e) {
            return OrderType.NORMAL;
        }
    }

    /** Deal type 1 is a lottery deal, 2 a prepaid one; any other type a normal deal. */
    public static OrderType getOrderType(int dealType) {
        switch (dealType) {
            case 1:
                return OrderType.LOTTERY;
            case 2:
                return OrderType.PREPAY;
            default:
                return OrderType.NORMAL;
        }
    }
}
