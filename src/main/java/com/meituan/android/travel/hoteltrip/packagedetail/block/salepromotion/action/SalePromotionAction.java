/*
 * Defines a final action type with an Object payload that adds no fields or logic of its own. Its
 * one constructor only asks PatchProxy whether a replacement applies and, if so, hands the call
 * over.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//空action
public final class SalePromotionAction extends WeaverAction<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SalePromotionAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4cd5450d8bce614e871cacdb8798f85", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4cd5450d8bce614e871cacdb8798f85", new Class[0], Void.TYPE);
        }
    }
}
