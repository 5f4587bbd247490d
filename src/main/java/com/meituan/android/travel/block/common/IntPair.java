/*
 * Mutable pair of package-visible ints, a range start and end, set through the two-argument
 * constructor or by same-package code.
 */
package com.meituan.android.travel.block.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IntPair {
    public static ChangeQuickRedirect changeQuickRedirect;
    int rangeEnd;
    int rangeStart;

    /**
     * Leaves both values at their default of 0.
     */
    public IntPair() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5f2e144e6d51f95dcbaff302099b2a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5f2e144e6d51f95dcbaff302099b2a9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Stores i as rangeStart and i2 as rangeEnd. No order between them is checked, and a redirect
     * leaves both at 0.
     */
    public IntPair(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "05ae3ac6551659b5df43359559abee91", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "05ae3ac6551659b5df43359559abee91", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.rangeStart = i;
        this.rangeEnd = i2;
    }
}
