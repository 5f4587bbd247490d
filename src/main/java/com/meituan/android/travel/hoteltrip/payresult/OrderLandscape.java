/*
 * Holds one landscape entry of an order as a name and a long date value, in private fields with no
 * accessors here. The class is Serializable, and its constructor assigns nothing beyond the
 * PatchProxy check.
 */
package com.meituan.android.travel.hoteltrip.payresult;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class OrderLandscape implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long date;
    private String name;

    public OrderLandscape() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54b0ca836ca69a544540a0af28ed3444", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54b0ca836ca69a544540a0af28ed3444", new Class[0], Void.TYPE);
        }
    }
}
