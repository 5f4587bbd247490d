/*
 * A plain holder for five analytics strings. getInstance returns a new object on every call, never
 * a shared one.
 */
package com.meituan.android.travel.nearby.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BidInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bid, cid, valAct, valLab, extra;

    public BidInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2d02233310f58567ce6408045ba0bfd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d02233310f58567ce6408045ba0bfd", new Class[0], Void.TYPE);
        } else {
            // Only extra gets a starting value, the empty string. The other four start null. On
            // the patched path, extra stays null too.
            this.extra = "";
        }
    }

    public static BidInfo getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bfe7298cd35e0e045a100b316952b935", 4611686018427387904L, new Class[0], BidInfo.class) ? (BidInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bfe7298cd35e0e045a100b316952b935", new Class[0], BidInfo.class) : new BidInfo();
    }
}
