package com.meituan.android.travel.buy.ticketcombine.block.dealinfo.viewmodel;

import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Plain data for the deal info block. dealInfo stays null until assigned, so every reader must
 * check it.
 */
public final class DealInfoData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean travelDateOptional;
    public TCBookRequireResponseData.DealInfo dealInfo;

    public DealInfoData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "175d30f62adc82c42b352d1339d124d0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "175d30f62adc82c42b352d1339d124d0", new Class[0], Void.TYPE);
        } else {
            // Defaults to false. When dispatched this is skipped, leaving the Java default, which
            // is also false.
            this.travelDateOptional = false;
        }
    }
}
