/*
 * Holds the reserve block's values: chat details, an int price and stock, promo text, a timestamp
 * and a note. The constructor starts promoText and note as empty strings, so they are non-null by
 * default. If PatchProxy redirects the constructor, it returns first and both stay null.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.viewmodel;

import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReserveData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelDealDetailChatBean chat;
    public int price;
    public String promoText;
    public int stock;
    public long timestamp;
    public String note;

    public ReserveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cef6a7c1c72fb7b6d788f0cbbf6c662", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cef6a7c1c72fb7b6d788f0cbbf6c662", new Class[0], Void.TYPE);
            return;
        }
        this.promoText = "";
        this.note = "";
    }

    @Override
    public final String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5749309eae0c77e547e585dbb38df6d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5749309eae0c77e547e585dbb38df6d", new Class[0], String.class);
        }
        // Builds a debug line from the identity hash plus price, promoText and stock only; chat,
        // timestamp and note are left out.
        return "hashcode:" + hashCode() + ",--price:" + this.price + ",--promoText:" + this.promoText + ",--stock:" + this.stock;
    }
}
