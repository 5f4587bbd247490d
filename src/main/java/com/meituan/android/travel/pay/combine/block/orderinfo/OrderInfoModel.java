/*
 * Holds one CombineOrderInfoBean for the order info block: OrderInfoPresenter stores it with
 * setValue and OrderInfoView reads it with getValue. OrderInfoView checks this class's
 * changeQuickRedirect before building each display string.
 */
package com.meituan.android.travel.pay.combine.block.orderinfo;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderInfoModel extends ValueHolder<CombineOrderInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderInfoModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8674597b51120db90acc98c72f8d11de", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8674597b51120db90acc98c72f8d11de", new Class[0], Void.TYPE);
        }
    }
}
