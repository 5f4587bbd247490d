/*
 * Holds the supplier of an order: its name and product id plus the csPhone and csTime strings, in
 * private fields with no accessors here. The class is Serializable, and its constructor only
 * performs the PatchProxy check.
 */
package com.meituan.android.travel.hoteltrip.payresult;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class OrderSupplier implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String csPhone;
    private String csTime;
    private String name;
    private String productId;

    public OrderSupplier() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "243fc8abea202f086126b0c90f0221d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "243fc8abea202f086126b0c90f0221d5", new Class[0], Void.TYPE);
        }
    }
}
