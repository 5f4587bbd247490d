package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback for one module. The Throwable itself is passed to setModuleResult as the
 * module result.
 */
public final class TrafficErrorAction implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public TrafficErrorAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "85ec3fbe5a65ad78f0b1e90b086bd7c1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "85ec3fbe5a65ad78f0b1e90b086bd7c1", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The loaded mark is keyed by moduleName here. Any lookup in moduleLoadStatus must use that
        // same key to find it.
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleName, true);
        this.this$0.setModuleResult(this.moduleInfo, th);
    }
}
