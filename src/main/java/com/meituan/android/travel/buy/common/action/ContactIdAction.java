/*
 * Wraps one long contact id as an Action<Long> payload; the constructor only stores its argument,
 * with no range check.
 */
package com.meituan.android.travel.buy.common.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactIdAction extends Action<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long contactId;

    public ContactIdAction(long j) {
        // If a Robust patch claims this constructor, the patch runs instead and the early return
        // leaves contactId at its default of 0.
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "8a4a0dee55fe75d3b320cd6b43c137e2", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "8a4a0dee55fe75d3b320cd6b43c137e2", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.contactId = j;
    }
}
