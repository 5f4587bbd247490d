/*
 * Error callback for the buoy module, made for one module from the homepage model and that
 * module's info; it passes the failure itself to setModuleResult as the module's result.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback that forwards the Throwable without touching moduleLoadStatus. A failure here leaves
 * the module unrecorded as loaded.
 */
public final class BuoyModuleErrorAction implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public BuoyModuleErrorAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "588e30caf0bf77ce33eac8b671862874", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            // With a patch redirect present, the call goes to the patch, and the early return
            // keeps the Throwable from also reaching setModuleResult.
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "588e30caf0bf77ce33eac8b671862874", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // moduleInfo is the one captured at construction, so the error lands on the module that
        // made the failed request.
        this.this$0.setModuleResult(this.moduleInfo, th);
    }
}
