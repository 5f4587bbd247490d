/*
 * Holds the ShopInfoData shown by the block, plus a needsRebuild flag that the block's onViewReady
 * reads and clears before rebuilding rows.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopInfoModel extends ValueHolder<ShopInfoData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False at construction, so storing a value alone builds no rows; it must be set true for
     * onViewReady to rebuild.
     */
    public boolean needsRebuild;

    public ShopInfoModel(ShopInfoData shopInfoData) {
        if (PatchProxy.isSupport(new Object[]{shopInfoData}, this, changeQuickRedirect, false, "7c68246c8cd0c9f49e68e3d95940e032", 6917529027641081856L, new Class[]{ShopInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopInfoData}, this, changeQuickRedirect, false, "7c68246c8cd0c9f49e68e3d95940e032", new Class[]{ShopInfoData.class}, Void.TYPE);
            return;
        }
        this.needsRebuild = false;
        // Stored through setValue, so the block's getValue calls return this instance.
        setValue(shopInfoData);
    }
}
