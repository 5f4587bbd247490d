/*
 * Holds the mutable quantity data for the ticket count block: label texts, minimum, maximum, limit
 * and current count. It also carries a needsRefresh flag that TicketCountBlock reads to decide
 * whether to reapply bounds, and clears once it has. All fields except threshold are public and
 * are written directly from outside.
 */
package com.meituan.android.travel.buy.ticketcombine.block.count.viewmodel;

import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int currentCount;
    public TCBookRequireResponseData.LabelRequiredData label;
    public int maxCount;
    public int maxLimit;
    public int minCount;
    /**
     * Only a true value makes onViewCreated recompute and apply the range and count, after which
     * it is set back to false.
     */
    public boolean needsRefresh;
    private int threshold;

    public CountState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78f7dd17e2e80bae645fdbd4f75b29db", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78f7dd17e2e80bae645fdbd4f75b29db", new Class[0], Void.TYPE);
            return;
        }
        // Assigned 10 here unless a patched constructor replaced this body.
        this.threshold = 10;
    }
}
