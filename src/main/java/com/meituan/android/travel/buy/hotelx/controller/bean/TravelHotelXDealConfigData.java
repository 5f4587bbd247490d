/*
 * Wraps the package id given at construction, which is used to fetch the deal configuration for a
 * hotelx order; nothing in this class changes the id afterwards.
 */
package com.meituan.android.travel.buy.hotelx.controller.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * hotelx订单创建获取deal的配置字段
 */
public class TravelHotelXDealConfigData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long packageId;

    public TravelHotelXDealConfigData(long packageId) {
        // If a patch takes over the constructor, packageId stays at 0 unless the patch assigns it.
        if (PatchProxy.isSupport(new Object[]{new Long(packageId)}, this, changeQuickRedirect, false, "395e177b3e2e58e35cc2f12f8a974bca", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(packageId)}, this, changeQuickRedirect, false, "395e177b3e2e58e35cc2f12f8a974bca", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.packageId = packageId;
        }
    }
}
