/*
 * Action object carrying one string, kept by the constructor in the public field text.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopInfoStringAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;

    public ShopInfoStringAction(String text) {
        // If a redirect on changeQuickRedirect takes the constructor, it returns before the
        // assignment, so text stays null; a null argument is stored as given.
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "d8cbb3524381563f75d50839a0f3cb21", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "d8cbb3524381563f75d50839a0f3cb21", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.text = text;
    }
}
