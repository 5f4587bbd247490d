/*
 * Mutable box for one SPUFilterDealBean, reached through BuyBarViewModel.dealHolder;
 * BuyBarPresenter sets its deal back to null when it is constructed.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel;

import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SPUFilterDealBean deal;

    public DealHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a8032694c3af53b49423643d1859659", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a8032694c3af53b49423643d1859659", new Class[0], Void.TYPE);
        } else {
            // The deal starts absent, the same state BuyBarPresenter restores.
            deal = null;
        }
    }
}
