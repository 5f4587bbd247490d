package com.meituan.android.travel.voucher;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Redirect holder of the business-value tests that VoucherTextHelper makes inline (3 all, 1 group,
 * 2 seat).
 */
public final class BusinessFlags {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BusinessFlags() {
    }
}
