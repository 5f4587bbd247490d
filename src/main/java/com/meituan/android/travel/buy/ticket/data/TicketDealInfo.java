/*
 * Plain record of one deal in a ticket order: its id, title, quantity, status code and remark.
 */
package com.meituan.android.travel.buy.ticket.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TicketDealInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public String title;
    public int quantity;
    public int status;
    public String remark;

    public TicketDealInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3238db06dc237f3774bb9f3f2082f19e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3238db06dc237f3774bb9f3f2082f19e", new Class[0], Void.TYPE);
            return;
        }
        // These are the values Java gives fields by default anyway. All of them are skipped when
        // the constructor call is redirected through PatchProxy.
        this.dealId = 0L;
        this.title = null;
        this.quantity = 0;
        this.status = 0;
        this.remark = null;
    }
}
