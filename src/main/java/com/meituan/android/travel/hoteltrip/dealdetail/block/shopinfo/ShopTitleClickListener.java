/*
 * Click listener that forwards its bound string to a DealShopInfoView's title-click dispatch, so
 * the view's registered OnTitleClickListener receives it.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DealShopInfoView shopInfoView;
    private final String titleText;

    public ShopTitleClickListener(DealShopInfoView dealShopInfoView, String str) {
        this.shopInfoView = dealShopInfoView;
        this.titleText = str;
    }

    /**
     * Factory returning a new listener bound to the view and string, unless PatchProxy redirects
     * it; the string is stored as given, null included.
     */
    public static View.OnClickListener create(DealShopInfoView dealShopInfoView, String str) {
        return PatchProxy.isSupport(new Object[]{dealShopInfoView, str}, null, changeQuickRedirect, true, "ae9f3f5570b22548da09395e36ddba5a", 4611686018427387904L, new Class[]{DealShopInfoView.class, String.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{dealShopInfoView, str}, null, changeQuickRedirect, true, "ae9f3f5570b22548da09395e36ddba5a", new Class[]{DealShopInfoView.class, String.class}, View.OnClickListener.class) : new ShopTitleClickListener(dealShopInfoView, str);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5bf8e5c3e61610ce8364e1169834fdcc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5bf8e5c3e61610ce8364e1169834fdcc", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is handed over, but dispatchTitleClick forwards only the string,
            // and only when the shop view has a listener set.
            DealShopInfoView.dispatchTitleClick(this.shopInfoView, this.titleText, view);
        }
    }
}
