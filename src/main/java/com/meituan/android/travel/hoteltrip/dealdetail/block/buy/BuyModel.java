/*
 * Wraps a BuyInfo as the buy block's model value and carries pendingShow, a one-shot flag that
 * BuyPresenter raises when deal info arrives and BuyView clears when it reveals the header.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.buy;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuyModel extends ValueHolder<BuyInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean pendingShow;

    public BuyModel(BuyInfo buyInfo) {
        if (PatchProxy.isSupport(new Object[]{buyInfo}, this, changeQuickRedirect, false, "244b938fbcab0b086bbad2289f1d7a24", 6917529027641081856L, new Class[]{BuyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buyInfo}, this, changeQuickRedirect, false, "244b938fbcab0b086bbad2289f1d7a24", new Class[]{BuyInfo.class}, Void.TYPE);
            return;
        }
        this.pendingShow = false;
        // BuyView passes an empty BuyInfo here, so getValue is non-null from the start.
        setValue(buyInfo);
    }
}
