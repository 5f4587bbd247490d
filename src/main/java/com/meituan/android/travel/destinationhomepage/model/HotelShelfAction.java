/*
 * Success callback for the hotel shelf module. It marks the module's moduleParam entry in the
 * model's moduleLoadStatus as true and delivers the HotelShelfValidator to setModuleResult.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.HotelShelfValidator;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HotelShelfAction implements Action1<HotelShelfValidator> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies both the moduleLoadStatus key and the module that setModuleResult reports on; the
     * model itself is held as this$0.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    public final DestinationHomepageModel this$0;

    public HotelShelfAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(HotelShelfValidator hotelShelfValidator) {
        // A null validator, such as HotelShelfMapper returns for a null response, is forwarded
        // without any check.
        if (PatchProxy.isSupport(new Object[]{hotelShelfValidator}, this, changeQuickRedirect, false, "17f7098538888786c375868a8e504bed", 4611686018427387904L, new Class[]{HotelShelfValidator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelShelfValidator}, this, changeQuickRedirect, false, "17f7098538888786c375868a8e504bed", new Class[]{HotelShelfValidator.class}, Void.TYPE);
            return;
        }
        // Set before setModuleResult, so the module counts as finished when the validator is
        // delivered.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.val$moduleInfo, hotelShelfValidator);
    }
}
