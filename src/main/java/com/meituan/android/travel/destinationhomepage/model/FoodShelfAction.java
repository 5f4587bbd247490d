/*
 * Success callback for the food shelf module. It records the module in moduleLoadStatus and passes
 * the shelf data to setModuleResult as it came. There is no null or empty check, so a null shelf
 * is delivered as null.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationFoodShelfData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FoodShelfAction implements Action1<TravelDestinationFoodShelfData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the module the callback was made for; its moduleParam is the key set in
     * moduleLoadStatus.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    public final DestinationHomepageModel this$0;

    public FoodShelfAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(TravelDestinationFoodShelfData travelDestinationFoodShelfData) {
        // A patch redirect takes the whole call, so neither the status nor the result is written
        // here.
        if (PatchProxy.isSupport(new Object[]{travelDestinationFoodShelfData}, this, changeQuickRedirect, false, "56eee942b072f4b5c4d1c804f3dd26c0", 4611686018427387904L, new Class[]{TravelDestinationFoodShelfData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDestinationFoodShelfData}, this, changeQuickRedirect, false, "56eee942b072f4b5c4d1c804f3dd26c0", new Class[]{TravelDestinationFoodShelfData.class}, Void.TYPE);
            return;
        }
        // Marked done before setModuleResult, so the module already counts as finished while its
        // data is delivered.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.val$moduleInfo, travelDestinationFoodShelfData);
    }
}
