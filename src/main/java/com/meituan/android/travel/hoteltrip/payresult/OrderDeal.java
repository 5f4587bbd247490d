/*
 * Holds the deal of a paid order: its id, name and confirmation info, in private fields with no
 * accessors here. The class is Serializable, and its only constructor assigns nothing beyond the
 * PatchProxy check.
 */
package com.meituan.android.travel.hoteltrip.payresult;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class OrderDeal implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String confirmInfo;
    private long id;
    private String name;

    public OrderDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf02c54eef2481fbeee11ea14984654e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf02c54eef2481fbeee11ea14984654e", new Class[0], Void.TYPE);
        }
    }
}
