/*
 * Groups two parts of a hotelx order's core data: the deal configuration built from the package
 * id, and a fresh submit-data object whose check-in date starts at 0.
 */
package com.meituan.android.travel.buy.hotelx.controller.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * hotelx订单创建核心字段
 */
public class TravelHotelXOrderCoreData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelHotelXDealConfigData dealConfigData;
    public TravelHotelXCoreSubmitData coreSubmitData;// 提交订单核心字段

    public TravelHotelXOrderCoreData(long packageId) {
        if (PatchProxy.isSupport(new Object[]{new Long(packageId)}, this, changeQuickRedirect, false, "0ed4a8fc6d8f6acf13f476988088de37", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(packageId)}, this, changeQuickRedirect, false, "0ed4a8fc6d8f6acf13f476988088de37", new Class[]{Long.TYPE}, Void.TYPE);
            // Returning here skips both allocations, so under a patch the two fields stay null
            // unless the patch fills them.
            return;
        }
        this.dealConfigData = new TravelHotelXDealConfigData(packageId);
        this.coreSubmitData = new TravelHotelXCoreSubmitData();
    }
}
