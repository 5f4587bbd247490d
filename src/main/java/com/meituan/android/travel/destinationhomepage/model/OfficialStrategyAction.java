/*
 * Success callback for the official strategy module. It sets the module's moduleParam entry in the
 * model's moduleLoadStatus to true and passes the response to setModuleResult for that module.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationOfficialStrategyData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the official strategy module. The response goes through without an emptiness
 * check, so null can reach setModuleResult.
 */
public final class OfficialStrategyAction implements Action1<TravelDestinationOfficialStrategyData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Paired with OfficialStrategyErrorAction, which keys the map the same way, so for one module
     * either outcome sets the same entry.
     */
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public OfficialStrategyAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(TravelDestinationOfficialStrategyData data) {
        // When PatchProxy supports the call, accessDispatch handles it and nothing is written
        // here.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5bbe7d70e2edc38424895f733cda4b57", 4611686018427387904L, new Class[]{TravelDestinationOfficialStrategyData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5bbe7d70e2edc38424895f733cda4b57", new Class[]{TravelDestinationOfficialStrategyData.class}, Void.TYPE);
        } else {
            // Set before setModuleResult, so the module already reads as loaded when its data is
            // delivered.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, data);
        }
    }
}
