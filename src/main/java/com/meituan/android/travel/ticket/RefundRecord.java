/*
 * Data holder for one refund record, with two message strings, an id and a detail status. It holds
 * lists of codes and storage ids, so one record can cover several items. Either list stays null
 * when nothing fills it, so readers must check before iterating.
 */
package com.meituan.android.travel.ticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class RefundRecord {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> codes;
    private String msg;
    private String newMsg;
    private List<String> storageIds;
    private long id;
    private int detailStatus;

    public RefundRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adea09c539e134dfb64772da07bb6def", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adea09c539e134dfb64772da07bb6def", new Class[0], Void.TYPE);
        }
    }

}
