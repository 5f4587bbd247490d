/*
 * Holds a private date string and stock count with no accessors, so code outside the class can
 * reach them only through reflection; the constructor leaves them at null and 0.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class PriceStockModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String date;
    private int stock;

    public PriceStockModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d421ad77a62a5599a9921da1b8eb5312", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d421ad77a62a5599a9921da1b8eb5312", new Class[0], Void.TYPE);
        }
    }
}
