package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.block.highlight.HighLightData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success callback for a highlight module. The data goes to setModuleResult without any check,
 * null included.
 */
public final class HighLightAction implements rx.functions.Action1<HighLightData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public HighLightAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(HighLightData highLightData) {
        if (PatchProxy.isSupport(new Object[]{highLightData}, this, changeQuickRedirect, false, "9c7a5ca7dcba4b4f0ff6c6383b346775", 4611686018427387904L, new Class[]{HighLightData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{highLightData}, this, changeQuickRedirect, false, "9c7a5ca7dcba4b4f0ff6c6383b346775", new Class[]{HighLightData.class}, Void.TYPE);
            return;
        }
        // The loaded mark is keyed by moduleName here. Lookups in moduleLoadStatus must use the same
        // key to find it.
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleName, true);
        this.this$0.setModuleResult(this.moduleInfo, highLightData);
    }
}
