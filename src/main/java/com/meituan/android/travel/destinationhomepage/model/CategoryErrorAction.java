/*
 * Records a failed category module: on a Throwable it marks the module's moduleParam as loaded in
 * the owning model's moduleLoadStatus and passes the Throwable to setModuleResult, so the model
 * gets the error in place of data. CategoryAction marks the same key on success, so either outcome
 * leaves the module marked.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback for one module, shaped like the other moduleParam error callbacks.
 */
public final class CategoryErrorAction implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    /**
     * moduleInfo supplies the moduleParam key and goes back with the result; this$0 is the model
     * that both writes go to.
     */
    public CategoryErrorAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable th) {
        // When PatchProxy.isSupport is true, the patch's accessDispatch runs and the return skips
        // both the status update and setModuleResult.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "7da56a377409bd6fd2f40034c7b9dd24", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "7da56a377409bd6fd2f40034c7b9dd24", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Marked loaded under moduleParam first, then the Throwable is handed on as the module
        // result.
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.moduleInfo, th);
    }
}
