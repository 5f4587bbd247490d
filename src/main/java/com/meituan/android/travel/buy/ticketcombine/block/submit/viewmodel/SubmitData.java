/*
 * Mutable holder for submit-block state; a new instance starts enabled, with count 0, no message
 * and updatedAt 0, and callers then write the public fields directly.
 */
package com.meituan.android.travel.buy.ticketcombine.block.submit.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled;
    public int count;
    public String message;
    public long updatedAt;

    public SubmitData() {
        // When a patch is registered, it runs instead and the default assignments below are
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "666d7be13cdc15cc9fd5fd24556bb2e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "666d7be13cdc15cc9fd5fd24556bb2e5", new Class[0], Void.TYPE);
            return;
        }
        this.updatedAt = 0L;
        this.enabled = true;
        this.message = null;
        this.count = 0;
    }
}
