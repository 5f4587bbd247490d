package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback for one module. A failed request still counts as finished for this module.
 */
public final class DestinationHomepageModel$40 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect redirector;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public DestinationHomepageModel$40(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, redirector, false, "474d57822f9a55144b949fa59493db9b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, redirector, false, "474d57822f9a55144b949fa59493db9b", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The mark is written before handleModuleResult runs, so any read of loadedModules during
        // that call already sees this module.
        this.this$0.loadedModules.put(this.moduleInfo.moduleParam, true);
        this.this$0.handleModuleResult(this.moduleInfo, th);
    }
}
