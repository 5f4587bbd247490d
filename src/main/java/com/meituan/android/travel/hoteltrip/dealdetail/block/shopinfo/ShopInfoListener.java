/*
 * Forwards title clicks from DealShopInfoView rows to the owning ShopInfoBlock, which sends the
 * clicked string to its presenter as a string action.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds one block reference for its whole life, so a single instance can serve every row of that
 * block.
 */
public final class ShopInfoListener implements DealShopInfoView.OnTitleClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ShopInfoBlock shopInfoBlock;

    public ShopInfoListener(ShopInfoBlock shopInfoBlock) {
        this.shopInfoBlock = shopInfoBlock;
    }

    /**
     * Factory used by the ShopInfoBlock constructor. It returns a new listener bound to that block
     * unless PatchProxy supplies the result.
     */
    public static DealShopInfoView.OnTitleClickListener createListener(ShopInfoBlock shopInfoBlock) {
        return PatchProxy.isSupport(new Object[]{shopInfoBlock}, null, changeQuickRedirect, true, "52edca46f4834659207d8a6314f2c53f", 4611686018427387904L, new Class[]{ShopInfoBlock.class}, DealShopInfoView.OnTitleClickListener.class) ? (DealShopInfoView.OnTitleClickListener) PatchProxy.accessDispatch(new Object[]{shopInfoBlock}, null, changeQuickRedirect, true, "52edca46f4834659207d8a6314f2c53f", new Class[]{ShopInfoBlock.class}, DealShopInfoView.OnTitleClickListener.class) : new ShopInfoListener(shopInfoBlock);
    }

    @Override
    public final void onTitleClick(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "6c7aa5e9b64a426ce137dea94aa73922", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "6c7aa5e9b64a426ce137dea94aa73922", new Class[]{String.class}, Void.TYPE);
        } else {
            // Routes through the block's static helper, so the presenter receives a
            // ShopInfoStringAction carrying the same string.
            ShopInfoBlock.postTextAction(this.shopInfoBlock, str);
        }
    }
}
