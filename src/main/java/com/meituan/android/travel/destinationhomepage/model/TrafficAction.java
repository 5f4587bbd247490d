/*
 * Marks the traffic module as loaded and delivers its TrafficData to the model through
 * setModuleResult. The load flag is keyed by moduleName here and in TrafficErrorAction, while the
 * other module handlers in this package key it by moduleParam.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.block.traffic.TrafficData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the traffic module. The response goes to setModuleResult unchecked, null
 * included.
 */
public final class TrafficAction implements Action1<TrafficData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public TrafficAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(TrafficData data) {
        // If PatchProxy reports a redirect for this method, accessDispatch handles the call, and
        // the model is not updated.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "1aada44613d69619b13e3a5b524a0109", 4611686018427387904L, new Class[]{TrafficData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "1aada44613d69619b13e3a5b524a0109", new Class[]{TrafficData.class}, Void.TYPE);
        } else {
            // The flag is written before setModuleResult, so it is already true during delivery. A
            // lookup by moduleParam finds this entry only if moduleParam holds the same value as
            // moduleName.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleName, true);
            this.model.setModuleResult(this.moduleInfo, data);
        }
    }
}
