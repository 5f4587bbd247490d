/*
 * Tests whether a bitmask contains a given set of bits. VoucherTextHelper uses it to list the
 * platforms a voucher allows.
 */
package com.meituan.android.travel.voucher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlatformFlags {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlatformFlags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "781eb5db011d24a6c6af2d54d09357c0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "781eb5db011d24a6c6af2d54d09357c0", new Class[0], Void.TYPE);
        }
    }

    /**
     * True only when every bit of i2 is also set in i. For example, hasFlag(5, 4) computes 5 & 4 =
     * 4 and returns true, while hasFlag(5, 2) computes 0 and returns false. An i2 of 0 always
     * gives true. A registered patch redirect replaces this result.
     */
    public static boolean hasFlag(int i, int i2) {
        return PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "2d1e84dc464db845b280868d07c4bf93", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "2d1e84dc464db845b280868d07c4bf93", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue() : (i & i2) == i2;
    }
}
