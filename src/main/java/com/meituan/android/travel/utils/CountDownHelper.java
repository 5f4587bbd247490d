package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A count down to the end of a sale.
 */
public final class CountDownHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shows the count down: when it starts, each time the time left changes, and when the sale is
     * over.
     */
    public interface CountDownCallback {
        void showCountDown();

        void updateCountDown(long days, long hours, long minutes, long seconds);

        void showBuyOver();
    }

    private CountDownHelper() {
    }
}
