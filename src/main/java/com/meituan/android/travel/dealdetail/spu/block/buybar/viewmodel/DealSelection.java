/*
 * Records whether a deal is chosen and which one. The constructor and BuyBarPresenter both clear
 * it through reset, while markSelected sets only the flag.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel;

import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealSelection {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean selected;
    public SPUFilterDealBean deal;

    public DealSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eec9a91413c5287385ffe295266ad4cf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eec9a91413c5287385ffe295266ad4cf", new Class[0], Void.TYPE);
        } else {
            reset();
        }
    }

    /**
     * Called directly with no redirect check, so it always clears both fields together.
     */
    public final void reset() {
        selected = false;
        deal = null;
    }

}
