/*
 * Success handler for the speciality shelf module. For each TravelDestinationSpecialityShelfData
 * it receives, it sets the module's moduleParam entry in moduleLoadStatus to true and then hands
 * the value unchanged to setModuleResult. Its pairing of a status key with a delivered result
 * matches the other module handlers built with a DestinationHomepageModel and ModuleInfoData.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationSpecialityShelfData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SpecialityShelfAction implements Action1<TravelDestinationSpecialityShelfData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    /**
     * The model whose moduleLoadStatus map and setModuleResult this handler updates.
     */
    public final DestinationHomepageModel this$0;

    public SpecialityShelfAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(TravelDestinationSpecialityShelfData travelDestinationSpecialityShelfData) {
        // With a PatchProxy redirect installed, accessDispatch receives the shelf data, and the
        // return skips marking and delivery.
        if (PatchProxy.isSupport(new Object[]{travelDestinationSpecialityShelfData}, this, changeQuickRedirect, false, "14255fce304f7eb06b38bd2c5fd0056d", 4611686018427387904L, new Class[]{TravelDestinationSpecialityShelfData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDestinationSpecialityShelfData}, this, changeQuickRedirect, false, "14255fce304f7eb06b38bd2c5fd0056d", new Class[]{TravelDestinationSpecialityShelfData.class}, Void.TYPE);
            return;
        }
        // Marked loaded before delivery, so the entry is already true while setModuleResult runs.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        // Unlike TravelShelfAction, this handler does not inspect the shelf's contents, so a null
        // or empty TravelDestinationSpecialityShelfData reaches setModuleResult as it is.
        this.this$0.setModuleResult(this.val$moduleInfo, travelDestinationSpecialityShelfData);
    }
}
